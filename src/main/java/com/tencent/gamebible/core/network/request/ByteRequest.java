/*
 * Turns a request into bytes and a reply back into a ProtocolResponse. createData serializes the
 * struct from buildStruct, and decode parses the reply as getResponseClass and hands it to
 * fillResponse.
 */
package com.tencent.gamebible.core.network.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.JceUtils;

import unnamed.LogDispatcher;

public abstract class ByteRequest extends Request<byte[]>
{

	public ByteRequest(int cmd) {
		super(cmd);
	}

	/**
	 * 把协议结构化数据进行序列化成byte
	 */
	public byte[] serialize()
	{
		JceStruct struct = buildStruct();
		// A null struct is sent as an empty byte array rather than failing.
		if(struct == null) return new byte[0];
		return JceUtils.encode(struct);
	}
	
	/**
	 * 生成协议头结构的实例
	 * 
	 * @return 协议头结构实例
	 */
	public abstract JceStruct buildStruct();

	/**
	 * 将返回的结果解析为协议结构体，并填充返回结果
	 */
	public ProtocolResponse decode(byte[] result)
	{
		//jce解析失败时结构体为null
		JceStruct jceStruct = null;
		try
		{
			jceStruct = JceUtils.decode(getResponseClass(), result);
		}catch (Exception e)
		{
			LogDispatcher.errorWithThrowable("ProtocolRequest", "decode failed( " + getCmd() + ")." + e.getMessage(), e);
		}
		ProtocolResponse response = new ProtocolResponse(false);
		// On a decode failure jceStruct is still null here, but fillResponse is called anyway so
		// subclasses can turn that into an error code.
		fillResponse(jceStruct, response);
		return response;
	}

	/**
	 * 返回结果类对象
	 */
	public abstract Class<? extends JceStruct> getResponseClass();

	/**
	 * 填充ProtocolResponse对象
	 *
	 * @param jceStruct 返回的结果
	 * @param response  填充对象
	 */
	protected void fillResponse(JceStruct jceStruct,
			ProtocolResponse response)
	{
		
	}
	
	/**
	 * 创建最终的请求对象，序列化为byte[]
	 */
	@Override
	public byte[] createData()
	{
		return serialize();
	}
}
