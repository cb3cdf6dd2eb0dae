/*
 * Stores byte arrays as one file per numeric key, in a folder named by the caller under the system
 * temp directory, and uses each file's modified time as its store time. put writes the file and
 * stamps it; get checks existence and age through isDataAvailable before reading the whole file
 * back. flush and close have nothing to do, because every put writes straight to disk.
 */
package com.zentevio.apps.member.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 磁盘缓存：临时目录下按名称分目录，每个键一个文件，文件时间为存入时间
 */
public class DiskCache {

	private final File dir;

	public DiskCache(String name) {
		dir = new File(System.getProperty("java.io.tmpdir"), name);
		// The result of mkdirs is not checked, so a folder that already exists is reused together
		// with its old files.
		dir.mkdirs();
	}

	public void put(long key, byte[] data, long time) {
		// The key's decimal text is the file name, so putting the same key again overwrites that
		// entry.
		File file = new File(dir, String.valueOf(key));
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			// The stamp is set after the stream is closed, so the write itself cannot move the
			// time the freshness check relies on.
			file.setLastModified(time);
		} catch (IOException e) {
			// A failed write is only logged, and the caller is not told.
			e.printStackTrace();
		}
	}

	/** 存入时间不早于 time 的数据（time 为 0 时不限），没有时为 null */
	public byte[] get(long key, long time) {
		if (!isDataAvailable(key, time)) {
			return null;
		}
		File file = new File(dir, String.valueOf(key));
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			// Reads in a loop because a single read may return fewer bytes than asked; if the
			// stream ends early, the rest of the array keeps its zero bytes.
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			in.close();
			return data;
		} catch (IOException e) {
			return null;
		}
	}

	public boolean isDataAvailable(long key, long checkTime) {
		File file = new File(dir, String.valueOf(key));
		// Example: a file stamped 5000 passes a checkTime of 4000 and fails one of 6000; a
		// checkTime of 0 accepts any file that exists.
		return file.exists() && (checkTime == 0 || file.lastModified() >= checkTime);
	}

	/** 数据在 put 时已写入磁盘 */
	public void flush() {
	}

	public void close() {
	}
}
