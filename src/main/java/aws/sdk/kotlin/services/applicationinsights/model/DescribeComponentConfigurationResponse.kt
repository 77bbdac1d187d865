/*
 * Holds a component's configuration string, whether it is monitored and its Tier, each read once
 * from the Builder at construction.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeComponentConfigurationResponse private constructor(builder: Builder) {
    public val componentConfiguration: kotlin.String? = builder.componentConfiguration
    /**
     * monitor is Boolean?, so null means no value was given, which is not the same as false.
     */
    public val monitor: kotlin.Boolean? = builder.monitor
    public val tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = builder.tier

    @SdkDsl
    public class Builder {
        public var componentConfiguration: kotlin.String? = null
        public var monitor: kotlin.Boolean? = null
        public var tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeComponentConfigurationResponse = DescribeComponentConfigurationResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
