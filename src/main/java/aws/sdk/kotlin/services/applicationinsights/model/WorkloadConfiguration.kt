/*
 * Describes a workload by name, tier and configuration text. Values are set on the Builder inside
 * the block given to invoke, and build copies them into nullable read-only properties.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class WorkloadConfiguration private constructor(builder: Builder) {
    public val configuration: kotlin.String? = builder.configuration
    public val tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = builder.tier
    public val workloadName: kotlin.String? = builder.workloadName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): WorkloadConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var configuration: kotlin.String? = null
        public var tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = null
        public var workloadName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): WorkloadConfiguration = WorkloadConfiguration(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
