/*
 * Uploads one or more files to a URL as a multipart POST and turns the JSON reply into lists of
 * links. The shorter post overloads wrap a single file in a list or fill in the default encoding
 * and a null listener. All of them reach the four-argument post, which prepares each file with
 * BitmapUtil.getSimeFile, builds the request in a CustomMultipartEntity that receives the listener
 * when one is given, and parses the response. A fresh HttpClient is made per call, and its
 * connection manager is shut down when the call ends, whether it succeeds or throws.
 */
package com.mitador.locas.file;

import com.dravoto.library.utils.L;
import com.mitador.locas.utils.BitmapUtil;
import com.mitador.locas.utils.FileUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class FileUpload {

	// 设置连接超时（默认为30秒）
	public static final int CONNECTION_TIME_OUT = 30000;
	// 设置读取超时，读取超时是指连接被建立之后，读取远程服务器返回的数据的超时时间（默认为30秒）
	public static final int SO_TIMEOUT = 30000;

	/** 默认编码 */
	public static final String DEFAULT_ENCODING = "UTF-8";

	public static Map<String, List<String>> post(String url, List<File> files, HttpClientUtil.ProgressListener listener) throws Exception {
		return post(url, files, DEFAULT_ENCODING, listener);
	}

	public static Map<String, List<String>> post(String url, List<File> files) throws Exception {
		return post(url, files, null);
	}

	public static Map<String, List<String>> post(String url, File file) throws Exception {
		List<File> files = new ArrayList<File>();
		files.add(file);
		return post(url, files, null);
	}

	public static Map<String, List<String>> post(final String url, final List<File> files2, final String encoding,final HttpClientUtil.ProgressListener listener)
			throws Exception {
		// Each file is replaced by what BitmapUtil.getSimeFile returns, and the caller's list is
		// emptied afterwards, so a caller that reads files2 after the call finds it empty.
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < files2.size(); i++) {
			File file = BitmapUtil.getSimeFile(files2.get(i));
			files.add(file);
		}
		files2.clear();
		HttpParams httpParameters = new BasicHttpParams();
		// 设置连接超时
		HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTION_TIME_OUT);
		// 设置 socket 超时
		HttpConnectionParams.setSoTimeout(httpParameters, SO_TIMEOUT);

		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		HttpPost httpPost = new HttpPost(url);

		CustomMultipartEntity reqEntity = new CustomMultipartEntity();
		if (listener != null) {
			reqEntity.setProgressListener(listener);
		}
		StringBuffer suffix = new StringBuffer();
		StringBuffer resize = new StringBuffer();
		L.e("upFile result", "-----------------");
		L.e("upFile result", "-----------------");
		// Parts are named file0, file1 and so on in list order, and the suffix part joins each
		// file's type with commas; three files, for example, give parts file0 to file2 and a
		// suffix of three comma-separated types.
		for (int i = 0; i < files.size(); i++) {
			ContentBody cbFile = new FileBody(files.get(i));
			reqEntity.addPart("file"+i, cbFile);
			
			if(i!=0){
				suffix.append(",");
				resize.append(",");
			}
			resize.append("200x200");
			suffix.append(FileUtils.getFileType(files.get(i)));
		}
		ContentBody contentBody = new StringBody(suffix.toString(), Charset.forName(encoding));
		reqEntity.addPart("suffix", contentBody);
		// The resize part always sends a single 200x200, whatever the number of files.
		contentBody = new StringBody("200x200", Charset.forName(encoding));
		reqEntity.addPart("resize", contentBody);
		httpPost.setEntity(reqEntity);
		L.e("upFile result", reqEntity.toString());
		Map<String, List<String>> list;
		try {
			HttpResponse response = httpClient.execute(httpPost);
			String result = EntityUtils.toString(response.getEntity(), encoding);

			list = new HashMap<String, List<String>>();

			L.e("upFile result", result);

			JSONObject object = new JSONObject(result);
			String rc = object.getString("result");

			L.e("ClickListene32", "param=" + object.toString());

			// A result of 0 means success: links fills biglinks, and the link array of the first
			// resize_urls entry fills smalllinks. The org.json getJSONArray method throws when a
			// key is missing, and that exception is rethrown from post.
			if ("0".equals(rc)) {
				JSONArray array = object.getJSONArray("links");
				List<String> bigLinks = new ArrayList<String>();
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						bigLinks.add(array.getString(i));
					}
				}
				list.put("biglinks", bigLinks);
				array = object.getJSONArray("resize_urls");
				array = array.getJSONObject(0).getJSONArray("link");
				List<String> smallLinks = new ArrayList<String>();
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						smallLinks.add(array.getString(i));
					}
				}
				list.put("smalllinks", smallLinks);
				return list;
			} else {
				L.e("upfile", object.getString("errormsg"));
			}

		} catch (Exception e) {
			throw e;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		// Reached only when result is not 0; the reply's errormsg has been logged and the returned
		// map is empty.
		return list;
	}
}
