/*
 * Declares read-only accessors for a window's elapsed-nanosecond bounds, first and last times,
 * sample count, and aggregation and quality strings.
 */
package telemetry.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface WindowOrBuilder extends MessageOrBuilder {

  // start_elapsed_ns
  long getStartElapsedNs();

  // end_elapsed_ns
  long getEndElapsedNs();

  // first_elapsed_ns
  long getFirstElapsedNs();

  // last_elapsed_ns
  long getLastElapsedNs();

  // sample_count
  int getSampleCount();

  // string aggregation
  String getAggregation();
  /**
   * Returns the aggregation text as UTF-8 bytes in a ByteString.
   */
  public ByteString
      getAggregationBytes();

  // string quality
  String getQuality();
  /**
   * Byte form of quality, encoded like aggregation.
   */
  public ByteString
      getQualityBytes();
}
