package telemetry.v2;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the Vector message and its builder. The x, y and z getters return 0.0
 * when the field is unset, so only hasX, hasY and hasZ tell a missing component from a real zero.
 * The getStateValue, getUnitValue and getFrameValue methods give the raw wire number, which is
 * kept even when the matching enum getter cannot name it. getWindow and getMeta return a default
 * instance when unset.
 */
public interface VectorOrBuilder extends
    // @@protoc_insertion_point(interface_extends:telemetry.v2.Vector)
    MessageOrBuilder {

  /**
   * <pre>
   * Data with available x, y, z components
   * </pre>
   *
   * @return Whether the x field is set.
   */
  boolean hasX();
  /**
   * <pre>
   * Data with available x, y, z components
   * </pre>
   *
   * @return The x.
   */
  double getX();

  /**
   * <pre>
   * Data with available x, y, z components
   * </pre>
   *
   * @return Whether the y field is set.
   */
  boolean hasY();
  /**
   * <pre>
   * Data with available x, y, z components
   * </pre>
   *
   * @return The y.
   */
  double getY();

  /**
   * <pre>
   * Data with available x, y, z components
   * </pre>
   *
   * @return Whether the z field is set.
   */
  boolean hasZ();
  /**
   * <pre>
   * Data with available x, y, z components
   * </pre>
   *
   * @return The z.
   */
  double getZ();

  /**
   * <pre>
   * State of the data
   * </pre>
   *
   * @return The enum numeric value on the wire for state.
   */
  int getStateValue();
  /**
   * <pre>
   * State of the data
   * </pre>
   *
   * @return The state.
   */
  Validity getState();

  /**
   * <pre>
   * Unit for values
   * </pre>
   *
   * @return The enum numeric value on the wire for unit.
   */
  int getUnitValue();
  /**
   * <pre>
   * Unit for values
   * </pre>
   *
   * @return The unit.
   */
  VectorUnit getUnit();

  /**
   * <pre>
   * Body frame for values
   * </pre>
   *
   * @return The enum numeric value on the wire for frame.
   */
  int getFrameValue();
  /**
   * <pre>
   * Body frame for values
   * </pre>
   *
   * @return The frame.
   */
  BodyFrame getFrame();

  /**
   * <pre>
   * The temporal window to which the observation refers, if not instantaneous
   * </pre>
   *
   * @return Whether the window field is set.
   */
  boolean hasWindow();
  /**
   * <pre>
   * The temporal window to which the observation refers, if not instantaneous
   * </pre>
   *
   * @return The window.
   */
  Window getWindow();
  /**
   * <pre>
   * The temporal window to which the observation refers, if not instantaneous
   * </pre>
   */
  WindowOrBuilder getWindowOrBuilder();

  /**
   * <pre>
   * Metadata for the platform
   * </pre>
   *
   * @return Whether the meta field is set.
   */
  boolean hasMeta();
  /**
   * <pre>
   * Metadata for the platform
   * </pre>
   *
   * @return The meta.
   */
  Meta getMeta();
  /**
   * <pre>
   * Metadata for the platform
   * </pre>
   */
  MetaOrBuilder getMetaOrBuilder();
}
