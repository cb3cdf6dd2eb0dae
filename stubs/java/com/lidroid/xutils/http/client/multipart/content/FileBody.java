// Stand-in for xUtils 2's FileBody: a multipart part holding a file's bytes.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class FileBody extends ContentBody {

	private final File file;

	public FileBody(File file) {
		this.file = file;
	}

	public String getFilename() {
		return file.getName();
	}

	public String getMimeType() {
		return "application/octet-stream";
	}

	public void writeTo(OutputStream out) throws IOException {
		Files.copy(file.toPath(), out);
	}
}
