/*
 * Orders files by ascending last-modified time, so older files sort first.
 */
package unnamed;

import com.brilavia.tools.downloadLogo.LogoDiskCache;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {
	@Override
	public int compare(final Object first, final Object second) {
		// The raw Comparator throws ClassCastException for any non-File argument.
		return compareLastModified((File) first, (File) second);
	}

	final LogoDiskCache diskCache;
	private FileModifiedComparator(LogoDiskCache diskCache)
	{
	   this.diskCache=diskCache;
	}
	// Public entry point to the private constructor; the second argument is ignored
	public FileModifiedComparator(LogoDiskCache diskCache, FileModifiedComparator marker)
	{
	   this(diskCache);
	}
	public  int compareLastModified(final File f1, final File f2) {
		// For times 1000 and 2000 this gives -1. File.lastModified() returns 0 for a missing file,
		// so such files sort first.
		return f1.lastModified() > f2.lastModified() ? 1 : f1
				.lastModified() == f2.lastModified() ? 0 : -1;
	}
}
