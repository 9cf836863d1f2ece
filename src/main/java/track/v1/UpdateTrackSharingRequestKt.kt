package track.v1

/**
 * Builder DSL for `UpdateTrackSharingRequest` messages.
 */
public object UpdateTrackSharingRequestKt {
	/**
	 * Every read and write goes straight to the wrapped builder, so this class holds no state of
	 * its own. The marker stops a nested DSL block from silently reaching this receiver.
	 */
	@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
	@com.google.protobuf.kotlin.ProtoDslMarker
	public class Dsl private constructor(private val _builder: track.v1.TrackOuterClass.UpdateTrackSharingRequest.Builder) {
		public companion object {
			/**
			 * This is public only so the inline builders can call it from other modules. It is
			 * synthetic, so Java callers cannot see it, and the private constructor leaves this as
			 * the only way in.
			 */
			@kotlin.jvm.JvmSynthetic
			@kotlin.PublishedApi
			internal fun _create(builder: track.v1.TrackOuterClass.UpdateTrackSharingRequest.Builder): Dsl = Dsl(builder)
		}

		/**
		 * Builds from the builder's current state. The inline builders call this once, after the
		 * block has run.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.PublishedApi
		internal fun _build(): track.v1.TrackOuterClass.UpdateTrackSharingRequest = _builder.build()

		/**
		 * The type is non-null, so the getter returns the empty string when the field is unset or
		 * cleared, never null.
		 */
		public var trackId: kotlin.String
			/**
			 * The JVM names are pinned so Java sees the same accessor names as on the builder.
			 */
			@JvmName("getTrackId")
			get() = _builder.getTrackId()
			@JvmName("setTrackId")
			set(value) {
				_builder.setTrackId(value)
			}
		public fun clearTrackId() {
			_builder.clearTrackId()
		}

		/**
		 * ```
		 * public false means private
		 * ```
		 */
		public var isPublic: kotlin.Boolean
			/**
			 * Clearing resets this to false, which the field's own comment reads as private. A
			 * cleared request therefore asks for private, not "unchanged".
			 */
			@JvmName("getIsPublic")
			get() = _builder.getIsPublic()
			@JvmName("setIsPublic")
			set(value) {
				_builder.setIsPublic(value)
			}
		/**
		 * ```
		 * public false means private
		 * ```
		 */
		public fun clearIsPublic() {
			_builder.clearIsPublic()
		}

		/**
		 * ```
		 * add user ids that are allowed to access that track
		 * ```
		 */
		public val addUserIds: com.google.protobuf.kotlin.DslList<kotlin.String, AddUserIdsProxy>
			/**
			 * Each read wraps the builder's current list in a new read-only view. Changes go only
			 * through the extension functions below, which write to the builder. The proxy type
			 * keeps the four String lists apart, so each set of extensions binds to its own field.
			 */
			@kotlin.jvm.JvmSynthetic
			get() = com.google.protobuf.kotlin.DslList(
				_builder.getAddUserIdsList()
			)
		/**
		 * ```
		 * add user ids that are allowed to access that track
		 * ```
		 * @param value The addUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addAddUserIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, AddUserIdsProxy>.add(value: kotlin.String) {
			// Appends to the end. Duplicates are kept, so adding "u1" twice sends it twice.
			_builder.addAddUserIds(value)
		}
		/**
		 * ```
		 * add user ids that are allowed to access that track
		 * ```
		 * @param value The addUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignAddUserIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AddUserIdsProxy>.plusAssign(value: kotlin.String) {
			add(value)
		}
		/**
		 * ```
		 * add user ids that are allowed to access that track
		 * ```
		 * @param values The addUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addAllAddUserIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, AddUserIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
			// Appends in the iteration order of values. An empty iterable leaves the list
			// unchanged.
			_builder.addAllAddUserIds(values)
		}
		/**
		 * ```
		 * add user ids that are allowed to access that track
		 * ```
		 * @param values The addUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignAllAddUserIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AddUserIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
			addAll(values)
		}
		/**
		 * ```
		 * add user ids that are allowed to access that track
		 * ```
		 * @param index The index to set the value at.
		 * @param value The addUserIds to set.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setAddUserIds")
		public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AddUserIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
			// Replaces an existing entry. The index must lie in 0 until size. On an empty list any
			// index fails, so use add to grow the list.
			_builder.setAddUserIds(index, value)
		}
		/**
		 * ```
		 * add user ids that are allowed to access that track
		 * ```
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setAddUserIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, AddUserIdsProxy>.clear() {
			// This shares the JVM name setAddUserIds with set above. They do not clash because
			// their parameter lists differ.
			_builder.clearAddUserIds()
		}

		/**
		 * ```
		 * remove user ids which should not access that track (anymore)
		 * ```
		 */
		public val removeUserIds: com.google.protobuf.kotlin.DslList<kotlin.String, RemoveUserIdsProxy>
			/**
			 * Nothing here checks these ids against addUserIds, so the same id can be sent in both
			 * lists.
			 */
			@kotlin.jvm.JvmSynthetic
			get() = com.google.protobuf.kotlin.DslList(
				_builder.getRemoveUserIdsList()
			)
		/**
		 * ```
		 * remove user ids which should not access that track (anymore)
		 * ```
		 * @param value The removeUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addRemoveUserIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveUserIdsProxy>.add(value: kotlin.String) {
			_builder.addRemoveUserIds(value)
		}
		/**
		 * ```
		 * remove user ids which should not access that track (anymore)
		 * ```
		 * @param value The removeUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignRemoveUserIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveUserIdsProxy>.plusAssign(value: kotlin.String) {
			add(value)
		}
		/**
		 * ```
		 * remove user ids which should not access that track (anymore)
		 * ```
		 * @param values The removeUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addAllRemoveUserIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveUserIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
			_builder.addAllRemoveUserIds(values)
		}
		/**
		 * ```
		 * remove user ids which should not access that track (anymore)
		 * ```
		 * @param values The removeUserIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignAllRemoveUserIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveUserIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
			addAll(values)
		}
		/**
		 * ```
		 * remove user ids which should not access that track (anymore)
		 * ```
		 * @param index The index to set the value at.
		 * @param value The removeUserIds to set.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setRemoveUserIds")
		public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveUserIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
			_builder.setRemoveUserIds(index, value)
		}
		/**
		 * ```
		 * remove user ids which should not access that track (anymore)
		 * ```
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setRemoveUserIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveUserIdsProxy>.clear() {
			_builder.clearRemoveUserIds()
		}

		/**
		 * ```
		 * add team ids that are allowed to access that track
		 * ```
		 */
		public val addTeamIds: com.google.protobuf.kotlin.DslList<kotlin.String, AddTeamIdsProxy>
			/**
			 * This is the same view-over-builder list as addUserIds, for team ids.
			 */
			@kotlin.jvm.JvmSynthetic
			get() = com.google.protobuf.kotlin.DslList(
				_builder.getAddTeamIdsList()
			)
		/**
		 * ```
		 * add team ids that are allowed to access that track
		 * ```
		 * @param value The addTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addAddTeamIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, AddTeamIdsProxy>.add(value: kotlin.String) {
			_builder.addAddTeamIds(value)
		}
		/**
		 * ```
		 * add team ids that are allowed to access that track
		 * ```
		 * @param value The addTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignAddTeamIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AddTeamIdsProxy>.plusAssign(value: kotlin.String) {
			add(value)
		}
		/**
		 * ```
		 * add team ids that are allowed to access that track
		 * ```
		 * @param values The addTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addAllAddTeamIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, AddTeamIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
			_builder.addAllAddTeamIds(values)
		}
		/**
		 * ```
		 * add team ids that are allowed to access that track
		 * ```
		 * @param values The addTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignAllAddTeamIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AddTeamIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
			addAll(values)
		}
		/**
		 * ```
		 * add team ids that are allowed to access that track
		 * ```
		 * @param index The index to set the value at.
		 * @param value The addTeamIds to set.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setAddTeamIds")
		public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AddTeamIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
			_builder.setAddTeamIds(index, value)
		}
		/**
		 * ```
		 * add team ids that are allowed to access that track
		 * ```
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setAddTeamIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, AddTeamIdsProxy>.clear() {
			_builder.clearAddTeamIds()
		}

		/**
		 * ```
		 * remove team ids, which should not access the track anymore
		 * ```
		 */
		public val removeTeamIds: com.google.protobuf.kotlin.DslList<kotlin.String, RemoveTeamIdsProxy>
			/**
			 * Nothing here checks these ids against addTeamIds, so the same id can be sent in both
			 * lists.
			 */
			@kotlin.jvm.JvmSynthetic
			get() = com.google.protobuf.kotlin.DslList(
				_builder.getRemoveTeamIdsList()
			)
		/**
		 * ```
		 * remove team ids, which should not access the track anymore
		 * ```
		 * @param value The removeTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addRemoveTeamIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveTeamIdsProxy>.add(value: kotlin.String) {
			_builder.addRemoveTeamIds(value)
		}
		/**
		 * ```
		 * remove team ids, which should not access the track anymore
		 * ```
		 * @param value The removeTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignRemoveTeamIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveTeamIdsProxy>.plusAssign(value: kotlin.String) {
			add(value)
		}
		/**
		 * ```
		 * remove team ids, which should not access the track anymore
		 * ```
		 * @param values The removeTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addAllRemoveTeamIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveTeamIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
			_builder.addAllRemoveTeamIds(values)
		}
		/**
		 * ```
		 * remove team ids, which should not access the track anymore
		 * ```
		 * @param values The removeTeamIds to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignAllRemoveTeamIds")
		@Suppress("NOTHING_TO_INLINE")
		public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveTeamIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
			addAll(values)
		}
		/**
		 * ```
		 * remove team ids, which should not access the track anymore
		 * ```
		 * @param index The index to set the value at.
		 * @param value The removeTeamIds to set.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setRemoveTeamIds")
		public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveTeamIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
			_builder.setRemoveTeamIds(index, value)
		}
		/**
		 * ```
		 * remove team ids, which should not access the track anymore
		 * ```
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setRemoveTeamIds")
		public fun com.google.protobuf.kotlin.DslList<kotlin.String, RemoveTeamIdsProxy>.clear() {
			_builder.clearRemoveTeamIds()
		}
		/**
		 * These proxies are never created, because their constructors are private. They only serve
		 * as type tags on DslList.
		 */
		@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
		public class AddUserIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
		@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
		public class RemoveUserIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
		@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
		public class AddTeamIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
		@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
		public class RemoveTeamIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
	}
}
