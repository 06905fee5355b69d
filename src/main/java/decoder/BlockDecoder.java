package decoder;

import j3.d_2;
import j3.f_2;

import java.util.Map;

import p3.e_2;

/**
 * Decodes the codewords read from a bit matrix, correcting errors with Reed-Solomon.
 */
public final class BlockDecoder {

  private final r3.c_2 rsDecoder;

  public BlockDecoder() {
    rsDecoder = new r3.c_2(r3.a_2.o);
  }

  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place using Reed-Solomon error correction.</p>
   *
   * @param codewordBytes data and error correction codewords
   * @param start offset of the first codeword in {@code codewordBytes}
   * @param dataBlock number of codewords that are data bytes
   * @param numECCodewords number of error correction codewords
   * @param blockId 0 to correct all codewords, 1 for the even ones, 2 for the odd ones
   * @throws d_2 if error correction fails
   */
  private void correctErrors(byte[] codewordBytes,
                             int start,
                             int dataBlock,
                             int numECCodewords,
                             int blockId) throws d_2 {
    // For blockId 1 or 2 only every other codeword is taken. For example, 84 data + 40 EC = 124
    // codewords gives 62 per half, with 20 EC each.
    int numCodewords = dataBlock + numECCodewords;
    // First read into an array of ints
    int[] codewordsInts = new int[numCodewords / (blockId == 0 ? 1 : 2)];
    for (int i = 0; i < numCodewords; i++) {
      if (blockId == 0 || i % 2 == blockId - 1) {
        codewordsInts[i / (blockId == 0 ? 1 : 2)] = codewordBytes[i + start] & 0xFF;
      }
    }
    try {
      // The EC count is halved along with the codewords when only one interleaved half is
      // corrected.
      rsDecoder.a(codewordsInts, numECCodewords / (blockId == 0 ? 1 : 2));
    } catch (r3.d_2 ignored) {
      // The library's failure is rethrown as d_2, so callers see one exception type.
      throw d_2.a();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataBlock; i++) {
      if (blockId == 0 || i % 2 == blockId - 1) {
        codewordBytes[i + start] = (byte) codewordsInts[i / (blockId == 0 ? 1 : 2)];
      }
    }
  }

  /**
   * <p>Decodes the codewords read from the given bits.</p>
   *
   * @param bits the bits of data in the image.
   * @return the decoded result
   * @throws d_2 if error correction fails
   * @throws f_2 if the mode read from the first codeword is not supported
   */
  public e_2 decode(p3.b_2 bits, Map<j3.e_2, ?> hints)
      throws d_2, f_2 {
    x3.a_2 bitReader = new x3.a_2(bits);
    byte[] codeWords = bitReader.a();

    // Beginning error correction.
    correctErrors(codeWords, 0, 10, 10, 0);
    int correctedNumberOfCodewords = codeWords[0] & 0x0F; // We only care about four bits from the first data word.

    int dataLength;
    // Values 2 to 4 share one layout and 5 has another; any other value means the bits cannot be
    // decoded here.
    switch (correctedNumberOfCodewords) {
      case 4:
      case 3:
      case 2:
         // Codewords from offset 20 are interleaved, so the even and odd halves are corrected
         // separately.
         correctErrors(codeWords, 20, 40+44, 40, 1);
         correctErrors(codeWords, 20, 40+44, 40, 2);
         // 10 primary bytes plus 84 secondary data bytes.
         dataLength = 94;
        break;
      case 5:
        correctErrors(codeWords, 20, 68, 14 + 42, 1);
        correctErrors(codeWords, 20, 68, 14 + 42, 2);
        // 10 primary bytes plus 68 secondary data bytes.
        dataLength = 78;
        break;
      default:
        throw f_2.a();
    }

    byte [] data = new byte[dataLength];
    System.arraycopy(codeWords, 0, data, 0, 10); // first 10 bytes are always copied as first part.
    System.arraycopy(codeWords, 20, data, 10, data.length - 10); // second part is read from offset 20.
    return x3.b_2.a(data, correctedNumberOfCodewords);
  }

}
