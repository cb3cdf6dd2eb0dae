// Stand-in for xUtils 2's StringBody: a multipart text field.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class StringBody extends ContentBody {

	private final byte[] content;
	private final String mimeType;

	private StringBody(byte[] content, String mimeType) {
		this.content = content;
		this.mimeType = mimeType;
	}

	public static StringBody create(String text, String mimeType, Charset charset) {
		// The MIME type carries the charset here, whereas xUtils keeps the bare type and reports
		// the charset through getCharset.
		return new StringBody(text.getBytes(charset), mimeType + "; charset=" + charset.name());
	}

	public String getFilename() {
		return null;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void writeTo(OutputStream out) throws IOException {
		out.write(content);
	}
}
