/*
 * Read-only accessors shared by the Crossing protobuf message and its builder: the sector and lap,
 * the crossing instant, the ids of the measurements before and after the crossing, the position,
 * and optional kinematic values.
 */
package telemetry.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CrossingOrBuilder extends
    MessageOrBuilder {

  String getSectorType();
  /**
   * The bytes form carries the same string encoded as UTF-8.
   */
  ByteString
      getSectorTypeBytes();

  int getSectorIndex();

  int getLapNumber();

  boolean hasCrossedAt();
  Instant getCrossedAt();
  InstantOrBuilder getCrossedAtOrBuilder();

  String getBeforeMeasurementId();
  ByteString
      getBeforeMeasurementIdBytes();

  String getAfterMeasurementId();
  ByteString
      getAfterMeasurementIdBytes();

  /**
   * Optional doubles come with a has method because the getter returns 0 when the field is unset.
   * Latitude and longitude have no has method, so an unset coordinate reads as 0.
   */
  boolean hasInterpolationFactor();
  double getInterpolationFactor();

  boolean hasDistanceToNextM();
  double getDistanceToNextM();

  boolean hasDistanceFromPreviousM();
  double getDistanceFromPreviousM();

  double getLatitude();

  double getLongitude();

  boolean hasSpeedMps();
  double getSpeedMps();

  boolean hasAccelerationMps2();
  double getAccelerationMps2();

  boolean hasConfidence();
  double getConfidence();
}
