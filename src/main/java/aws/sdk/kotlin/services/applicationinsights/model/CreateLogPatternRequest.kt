/*
 * Input for creating a log pattern: callers fill a Builder in the invoke block, and build copies
 * its five properties into read-only fields.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateLogPatternRequest private constructor(builder: Builder) {
    public val pattern: kotlin.String? = builder.pattern
    public val patternName: kotlin.String? = builder.patternName
    public val patternSetName: kotlin.String? = builder.patternSetName
    /**
     * rank is a nullable Int with no range check in this class, so zero, negative or missing ranks
     * pass through unchanged.
     */
    public val rank: kotlin.Int? = builder.rank
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName

    public companion object {
        /**
         * Each call makes a new Builder, applies the block, then builds.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateLogPatternRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var pattern: kotlin.String? = null
        public var patternName: kotlin.String? = null
        public var patternSetName: kotlin.String? = null
        public var rank: kotlin.Int? = null
        public var resourceGroupName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateLogPatternRequest = CreateLogPatternRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
