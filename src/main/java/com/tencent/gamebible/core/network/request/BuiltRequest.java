/*
 * Assembles a JCE request whose body is either supplied directly or filled field by field.
 * Builder.create makes the request, and setBody or newBody attaches a body struct. writeField then
 * appends int values to a shared output stream under tags 0, 1, 2 in call order. build decodes
 * that stream back into the body, so each value lands in the body field with the matching tag.
 */
package com.tencent.gamebible.core.network.request;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 通过Builder构造出来的JCE请求协议
 */
public final class BuiltRequest extends JceRequest
{
	Class<? extends JceStruct> bodyClass;
	
	JceStruct body;

	private BuiltRequest(int cmd)
	{
		super(cmd);
	}
	
	@Override
	protected JceStruct getBody()
	{
		return body;
	}
	
	public JceStruct getBodyStruct()
	{
		return body;
	}
	
	@Override
	protected Class<? extends JceStruct> getBodyClass()
	{
		return bodyClass;
	}
	
	public static final class Builder
	{
		BuiltRequest request;
		
		JceOutputStream output;
		
		int index = 0;
		
		private Builder() {}
		
		public static Builder create(int cmd)
		{
			Builder builder = new Builder();
			builder.request = new BuiltRequest(cmd);
			return builder;
		}
		
		public Builder setBodyClass(Class<? extends JceStruct> bodyClass)
		{
			request.bodyClass = bodyClass;
			return this;
		}
		
		public Builder setBody(JceStruct body)
		{
			request.body = body;
			return this;
		}

		public Builder newBody(Class<? extends JceStruct> bodyClass)
		{
			try {
				request.body = bodyClass.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return this;
		}
		
		private boolean prepareStream()
		{
			if(output == null) output = new JceOutputStream();
			// Fields written before a body exists are dropped and do not advance the tag index, so
			// the body must be set first.
			return request.body != null;
		}
		
		public Builder writeField(int v)
		{
			if(prepareStream())
			{
				output.write(v, index++);
			}
			return this;
		}
		
		public Builder setListener(RequestListener listener)
		{
			request.setListener(listener);
			return this;
		}
		
		public BuiltRequest build()
		{
			if(output != null && request.body != null)
			{
				request.body.readFrom(new JceInputStream(output.toByteArray()));
			}
			
			return request;
		}
	}
}
