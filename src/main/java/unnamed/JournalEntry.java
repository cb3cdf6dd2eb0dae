/*
 * Holds one cache entry's key and per-file lengths, and maps each file index to a file in the
 * directory given by f.f(cache). The file count per entry comes from f.e(cache). That count fixes
 * both the size of the lengths array and how many values a journal line must hold.
 * getLengthsString writes the lengths as a space-separated list, and parseLengths reads such a
 * list back.
 */
package unnamed;

import com.amap.api.a.a.f$a;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * A cache entry: its key, the lengths of its files and its edit state.
 */
public final class JournalEntry
{
    
    /** The ongoing edit or null if this entry is not being edited. */
    private f$a currentEditor;

    /** Lengths of this entry's files. */
    private final long[] lengths;

    /** True if this entry has ever been published. */
    private boolean readable;

    /** The sequence number of the most recently committed edit to this entry. */
    private long sequenceNumber;
    private final String key;
    final com.amap.api.a.a.f cache;

    private JournalEntry(final com.amap.api.a.a.f cache, final String key)
    {
        this.cache = cache;
        this.key = key;
        // The array is sized once here, so every later index into it must stay below f.e(cache).
        lengths = new long[com.amap.api.a.a.f.e(cache)];
    }

    public String getLengthsString()
    {
        final StringBuilder result = new StringBuilder();
        for (final long size : lengths)
        {
            // Each length is preceded by a space, so lengths 10 and 0 give " 10 0", and an empty
            // array gives an empty string.
            result.append(' ').append(size);
        }
        return result.toString();
    }

    /** Set lengths using decimal numbers like "10123". */
    private void parseLengths(final String[] strings) throws IOException
    {
        // A wrong count is rejected before any slot is written. A bad number found mid-loop,
        // however, leaves the slots before it already updated.
        if (strings.length != com.amap.api.a.a.f.e(cache))
        {
            throw unexpectedJournalLine(strings);
        }

        try
        {
            for (int i = 0; i < strings.length; i++)
            {
                lengths[i] = Long.parseLong(strings[i]);
            }
        }
        catch (final NumberFormatException e)
        {
            throw unexpectedJournalLine(strings);
        }
    }

    /**
     * Always throws an IOException whose message lists the offending parts via Arrays.toString.
     */
    private IOException unexpectedJournalLine(final String[] strings)
	    throws IOException
    {
        throw new IOException("unexpected journal line: "
                + Arrays.toString(strings));
    }

    public File getCleanFile(final int i)
    {
        // The clean file for index i is named key.i, so key abc with index 0 gives abc.0. The
        // dirty file below adds .tmp, giving abc.0.tmp.
        return new File(com.amap.api.a.a.f.f(cache), key + "." + i);
    }

    public File getDirtyFile(final int i)
    {
        return new File(com.amap.api.a.a.f.f(cache), key + "." + i + ".tmp");
    }
}
