/*
 * Wraps the stream the multipart body is written to so that every write reports the running byte
 * count and the body's total length to an HttpClientUtil.ProgressListener. Without a listener the
 * body goes straight to the stream.
 */
package com.mitador.locas.file;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * Multipart body that tells its listener how many bytes have been written while it is sent.
 */
@SuppressWarnings("deprecation")
public class CustomMultipartEntity extends MultipartEntity {

	private HttpClientUtil.ProgressListener listener;

	public void setProgressListener(HttpClientUtil.ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		if (listener == null) {
			super.writeTo(out);
			return;
		}
		// Read once before writing starts. When the length is unknown it is -1, and the listener
		// receives that as its total.
		final long total = getContentLength();
		super.writeTo(new FilterOutputStream(out) {
			private long written = 0;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				// Writes to the wrapped stream directly. FilterOutputStream's array write would
				// route each byte through write(int) and count every byte twice.
				out.write(b, off, len);
				written += len;
				listener.transferred(written, total);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				written++;
				listener.transferred(written, total);
			}
		});
	}
}
