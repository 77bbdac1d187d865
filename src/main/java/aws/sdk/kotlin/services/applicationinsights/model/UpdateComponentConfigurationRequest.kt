/*
 * Holds the inputs of an UpdateComponentConfiguration call. The values are set in a Builder
 * through the companion invoke, and build copies them once into read-only, nullable properties. No
 * value is required, and none is checked before build.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateComponentConfigurationRequest private constructor(builder: Builder) {
    public val autoConfigEnabled: kotlin.Boolean? = builder.autoConfigEnabled
    public val componentConfiguration: kotlin.String? = builder.componentConfiguration
    public val componentName: kotlin.String? = builder.componentName
    public val monitor: kotlin.Boolean? = builder.monitor
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName
    /**
     * Tier.fromValue wraps any string as SdkUnknown, so a tier parsed from text keeps its exact
     * string.
     */
    public val tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = builder.tier

    public companion object {
        /**
         * Example: UpdateComponentConfigurationRequest { monitor = false } sets monitor to false
         * and leaves the other five properties null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateComponentConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var autoConfigEnabled: kotlin.Boolean? = null
        public var componentConfiguration: kotlin.String? = null
        public var componentName: kotlin.String? = null
        public var monitor: kotlin.Boolean? = null
        public var resourceGroupName: kotlin.String? = null
        public var tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateComponentConfigurationRequest = UpdateComponentConfigurationRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
