/*
 * Immutable description of a workload: component name, tier, ID, name, remarks, and whether more
 * workload configuration is needed. The constructor is private, so instances come only from the
 * nested Builder. The companion invoke fills an empty builder from a block, and copy preloads a
 * builder from an existing instance before applying its block. equals, hashCode and toString cover
 * all six properties in the same order. A new property has to be added to each of them and to the
 * builder's copy constructor, or copies and comparisons will silently leave it out.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

public class Workload private constructor(builder: Builder) {
    /**
     * The name of the component.
     */
    public val componentName: kotlin.String? = builder.componentName
    /**
     * Whether additional workload configuration is needed.
     */
    public val missingWorkloadConfig: kotlin.Boolean? = builder.missingWorkloadConfig
    /**
     * The workload tier.
     */
    public val tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = builder.tier
    /**
     * The workload ID.
     */
    public val workloadId: kotlin.String? = builder.workloadId
    /**
     * The name of the workload.
     */
    public val workloadName: kotlin.String? = builder.workloadName
    /**
     * The user provided remarks for the workload.
     */
    public val workloadRemarks: kotlin.String? = builder.workloadRemarks

    public companion object {
        /**
         * Every property not set in the block stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Workload = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Workload(")
        append("componentName=$componentName,")
        append("missingWorkloadConfig=$missingWorkloadConfig,")
        append("tier=$tier,")
        append("workloadId=$workloadId,")
        append("workloadName=$workloadName,")
        append("workloadRemarks=$workloadRemarks")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, with
        // null counting as 0. If only workloadRemarks is set, every earlier step stays 0 and the
        // result is just workloadRemarks.hashCode().
        var result = componentName?.hashCode() ?: 0
        result = 31 * result + (missingWorkloadConfig?.hashCode() ?: 0)
        result = 31 * result + (tier?.hashCode() ?: 0)
        result = 31 * result + (workloadId?.hashCode() ?: 0)
        result = 31 * result + (workloadName?.hashCode() ?: 0)
        result = 31 * result + (workloadRemarks?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal to this one.
        if (other == null || this::class != other::class) return false

        other as Workload

        if (componentName != other.componentName) return false
        if (missingWorkloadConfig != other.missingWorkloadConfig) return false
        // Tier is compared with its own equals, whatever that type defines.
        if (tier != other.tier) return false
        if (workloadId != other.workloadId) return false
        if (workloadName != other.workloadName) return false
        if (workloadRemarks != other.workloadRemarks) return false

        return true
    }

    /**
     * With the default empty block the result is a new Workload equal to this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): Workload = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the component.
         */
        public var componentName: kotlin.String? = null
        /**
         * Whether additional workload configuration is needed.
         */
        public var missingWorkloadConfig: kotlin.Boolean? = null
        /**
         * The workload tier.
         */
        public var tier: aws.sdk.kotlin.services.applicationinsights.model.Tier? = null
        /**
         * The workload ID.
         */
        public var workloadId: kotlin.String? = null
        /**
         * The name of the workload.
         */
        public var workloadName: kotlin.String? = null
        /**
         * The user provided remarks for the workload.
         */
        public var workloadRemarks: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationinsights.model.Workload) : this() {
            // Only references are copied, so the Tier instance is shared with the source.
            this.componentName = x.componentName
            this.missingWorkloadConfig = x.missingWorkloadConfig
            this.tier = x.tier
            this.workloadId = x.workloadId
            this.workloadName = x.workloadName
            this.workloadRemarks = x.workloadRemarks
        }

        @PublishedApi
        internal fun build(): Workload = Workload(this)

        internal fun correctErrors(): Builder {
            // Returns this same builder with no field changed.
            return this
        }
    }

}
