package com.mitador.locas.file;

public class HttpClientUtil {

	/** Upload progress: bytes written so far out of total (total is -1 when unknown). */
	public interface ProgressListener {
		void transferred(long num, long total);
	}
}
