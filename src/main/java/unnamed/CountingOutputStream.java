/*
 * Wraps an output stream and counts the bytes written through it, passing each write straight to
 * the wrapped stream.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@Beta
@GwtIncompatible
public final class CountingOutputStream extends FilterOutputStream {

  private long count;

  public CountingOutputStream(OutputStream out) {
    super(Preconditions.checkNotNull(out));
  }

  public long getCount() {
    return count;
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {

    // The count grows only after the wrapped write returns, so a write that throws adds nothing;
    // array writes add len, not b.length.
    out.write(b, off, len);
    count += len;
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
    count++;
  }

  @Override
  public void close() throws IOException {

    out.close();
  }
}
