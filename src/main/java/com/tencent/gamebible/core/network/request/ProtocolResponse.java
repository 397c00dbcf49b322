/*
 * Carries a request's result code, message and optional decoded data, and can be passed through a
 * Parcel. writeToParcel writes success as 1 or 0, then a data kind tag (2 Parcelable, 1
 * Serializable, 0 none) with the data, then code and message. ProtocolResponseCreator reads them
 * back in that same order.
 */
package com.tencent.gamebible.core.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 执行某一个Request的返回结果
 */
public class ProtocolResponse implements Parcelable
{

	private Object data;
	
	private int code;
	
	private String message;
	
	/**
	 * Defaults to true; only the boolean constructor changes it, and ByteRequest.decode passes
	 * false.
	 */
	private boolean success = true;
	
	public ProtocolResponse()
	{
		
	}
	
	public ProtocolResponse(boolean isDecodeSuccess)
	{
		this.success = isDecodeSuccess;
	}
	
	/**
	 * 设置结构化的数据，不需要时可以不用设置
	 */
	public void setData(Object data)
	{
		this.data = data;
	}

	/**
	 * 获取结构化的数据
	 */
	@SuppressWarnings("unchecked")
	public <T> T getData()
	{
		// Unchecked cast: a wrong T surfaces as ClassCastException at the caller's assignment.
		return (T) data;
	}

	/**
	 * 设置结果码
	 */
	public void setCode(int code)
	{
		this.code = code;
	}

	/**
	 * 获取结果码
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * 设置结果码描述
	 */
	public void setMessage(String message)
	{
		this.message = message;
	}

	/**
	 * 获取结果码描述
	 */
	public String getMessage()
	{
		return message;
	}

	public boolean isSuccess()
	{
		return success;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(isSuccess() ? 1 : 0);
		if(data instanceof Parcelable)
		{
			dest.writeInt(2);
			dest.writeParcelable((Parcelable)data, 0);
		}else if(data instanceof Serializable)
		{
			dest.writeInt(1);
			dest.writeSerializable((Serializable)data);
		}else
		{
			dest.writeInt(0);
		}
		dest.writeInt(code);
		dest.writeString(message);
	}


	public static final Creator<ProtocolResponse> CREATOR = new ProtocolResponseCreator();
}
