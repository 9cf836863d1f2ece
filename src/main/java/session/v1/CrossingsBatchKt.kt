/*
 * Builds CrossingsBatch messages, which carry a list of CrossingEvent messages plus a batch number
 * and a last-batch flag. crossingsBatch starts from an empty builder and copy from an existing
 * batch. In both, the caller's block runs on a Dsl and the builder is built once the block
 * returns. The crossings list is exposed as a DslList over the builder's list. Changes to it go
 * through extension functions declared inside the Dsl, which forward to the builder's add, addAll,
 * set and clear calls.
 */
package session.v1

@kotlin.jvm.JvmName("_initializecrossingsBatch")
inline fun crossingsBatch(block: CrossingsBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.CrossingsBatch =
    CrossingsBatchKt.Dsl._create(session.v1.SessionOuterClass.CrossingsBatch.newBuilder())
        .apply { block() }
        ._build()

object CrossingsBatchKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: session.v1.SessionOuterClass.CrossingsBatch.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: session.v1.SessionOuterClass.CrossingsBatch.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): session.v1.SessionOuterClass.CrossingsBatch = _builder.build()

        /**
         * <code>repeated .session.v1.CrossingEvent crossings = 1;</code>
         */
        val crossings: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.CrossingEvent, CrossingsProxy>
            /**
             * Each read wraps the builder's list in a new DslList, so reading crossings after a
             * write sees that write.
             */
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getCrossingsList()
            )
        /**
         * <code>repeated .session.v1.CrossingEvent crossings = 1;</code>
         * @param value The crossings to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addCrossings")
        fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.CrossingEvent, CrossingsProxy>.add(value: session.v1.SessionOuterClass.CrossingEvent) {
            // Appends at the end, so events keep the order in which they were added.
            _builder.addCrossings(value)
        }
        /**
         * <code>repeated .session.v1.CrossingEvent crossings = 1;</code>
         * @param value The crossings to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignCrossings")
        inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.CrossingEvent, CrossingsProxy>.plusAssign(value: session.v1.SessionOuterClass.CrossingEvent) {
            // Lets crossings += event append a single event by way of add.
            add(value)
        }
        /**
         * <code>repeated .session.v1.CrossingEvent crossings = 1;</code>
         * @param values The crossings to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllCrossings")
        fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.CrossingEvent, CrossingsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.CrossingEvent>) {
            // Appends the elements of values in iteration order; an empty iterable leaves the list
            // unchanged. Example: two existing crossings plus listOf(a, b) gives four.
            _builder.addAllCrossings(values)
        }
        /**
         * <code>repeated .session.v1.CrossingEvent crossings = 1;</code>
         * @param values The crossings to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllCrossings")
        inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.CrossingEvent, CrossingsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.CrossingEvent>) {
            // Kotlin picks this overload over the single-event plusAssign when the right side is
            // an Iterable, e.g. crossings += listOf(a, b).
            addAll(values)
        }
        /**
         * <code>repeated .session.v1.CrossingEvent crossings = 1;</code>
         * @param index The index to set the value at.
         * @param value The crossings to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setCrossings")
         operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.CrossingEvent, CrossingsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.CrossingEvent) {
            // Replaces the element at index, so index must address an existing element; this never
            // grows the list.
            _builder.setCrossings(index, value)
        }
        /**
         * <code>repeated .session.v1.CrossingEvent crossings = 1;</code>
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearCrossings")
        fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.CrossingEvent, CrossingsProxy>.clear() {
            // Removes every crossing, leaving size 0; inside copy this also drops the original
            // batch's crossings.
            _builder.clearCrossings()
        }


        /**
         * <code>int32 batch_number = 2;</code>
         */
        var batchNumber: kotlin.Int
            /**
             * Reads 0 when unset, the same as an explicit batch number of 0.
             */
            @JvmName("getBatchNumber")
            get() = _builder.getBatchNumber()
            @JvmName("setBatchNumber")
            set(value) {
                _builder.setBatchNumber(value)
            }
        /**
         * <code>int32 batch_number = 2;</code>
         */
        fun clearBatchNumber() {
            _builder.clearBatchNumber()
        }

        /**
         * <code>bool is_last_batch = 3;</code>
         */
        var isLastBatch: kotlin.Boolean
            @JvmName("getIsLastBatch")
            get() = _builder.getIsLastBatch()
            /**
             * Defaults to false, so a batch built without setting it reads as not the last one.
             */
            @JvmName("setIsLastBatch")
            set(value) {
                _builder.setIsLastBatch(value)
            }
        /**
         * <code>bool is_last_batch = 3;</code>
         */
        fun clearIsLastBatch() {
            _builder.clearIsLastBatch()
        }
        /**
         * Serves only as the second type argument of the crossings DslList, so the extension
         * functions above bind to this field's list. Its constructor is private and nothing here
         * creates an instance.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class CrossingsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
/**
 * The block starts with the original batch's crossings in place, so crossings += e inside it
 * appends after them.
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.CrossingsBatch.copy(block: session.v1.CrossingsBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.CrossingsBatch =
    session.v1.CrossingsBatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
