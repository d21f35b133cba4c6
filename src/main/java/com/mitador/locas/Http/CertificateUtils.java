package com.mitador.locas.Http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** Uses the certificate shipped in assets (locas_app.cer): as the one trusted TLS server and as an RSA public key. */
public class CertificateUtils {

	private static Certificate load(InputStream cer) throws Exception {
		try {
			return CertificateFactory.getInstance("X.509").generateCertificate(cer);
		} finally {
			cer.close();
		}
	}

	/** An SSLContext whose only trust anchor is the given certificate. */
	public static SSLContext sslContext(InputStream cer) throws Exception {
		KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		ks.load(null, null);
		ks.setCertificateEntry("locas_app", load(cer));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(null, tmf.getTrustManagers(), null);
		return ctx;
	}

	/** Decrypts data the server encrypted with its private key (RSA PKCS#1, one key-sized block at a time). */
	public static byte[] decryptByPublicKey(byte[] data, InputStream cer) throws Exception {
		RSAPublicKey key = (RSAPublicKey) load(cer).getPublicKey();
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		int block = (key.getModulus().bitLength() + 7) / 8;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i += block) {
			out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
		}
		return out.toByteArray();
	}
}
