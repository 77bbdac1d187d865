/*
 * Immutable result of a workload update, holding an optional workload configuration and an
 * optional workload ID. The constructor is private, so instances come only from the nested
 * Builder. The companion invoke runs a caller block on an empty builder, and copy first loads a
 * builder from an existing instance and then applies its block. The inline workloadConfiguration
 * function builds the nested configuration through its own DSL, reached via the published
 * reference at the end of the file.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

import kotlin.PublishedApi

public class UpdateWorkloadResponse private constructor(builder: Builder) {
    /**
     * The configuration settings of the workload that was updated.
     */
    public val workloadConfiguration: aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration? = builder.workloadConfiguration
    /**
     * The ID of the updated workload.
     */
    public val workloadId: kotlin.String? = builder.workloadId

    public companion object {
        /**
         * Every field not set in the block stays null, because the builder's fields start as null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkloadResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateWorkloadResponse(")
        append("workloadConfiguration=$workloadConfiguration,")
        append("workloadId=$workloadId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null property adds 0, so a response with both fields null hashes to 0.
        var result = workloadConfiguration?.hashCode() ?: 0
        result = 31 * result + (workloadId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal to this one.
        if (other == null || this::class != other::class) return false

        other as UpdateWorkloadResponse

        if (workloadConfiguration != other.workloadConfiguration) return false
        if (workloadId != other.workloadId) return false

        return true
    }

    /**
     * With the default empty block the result is a new instance equal to this one, and changes
     * made in the block replace only the fields they touch.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateWorkloadResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The configuration settings of the workload that was updated.
         */
        public var workloadConfiguration: aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration? = null
        /**
         * The ID of the updated workload.
         */
        public var workloadId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.applicationinsights.model.UpdateWorkloadResponse) : this() {
            // Only references are copied, so the copy and the source share the same
            // WorkloadConfiguration object.
            this.workloadConfiguration = x.workloadConfiguration
            this.workloadId = x.workloadId
        }

        @PublishedApi
        internal fun build(): UpdateWorkloadResponse = UpdateWorkloadResponse(this)

        /**
         * Configuration settings of the workload that has been updated.
         */
        public inline fun workloadConfiguration(block: WorkloadConfiguration.Builder.() -> kotlin.Unit) {
            // Each call builds a fresh configuration from the block and replaces any value set
            // earlier.
            this.workloadConfiguration = awsSdkKotlinServicesApplicationinsightsModelWorkloadConfigurationDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {
            // Returns this same builder with no field changed.
            return this
        }
    }

}

// Entry point of the WorkloadConfiguration DSL, used by the inline builder function above.
@PublishedApi
internal val awsSdkKotlinServicesApplicationinsightsModelWorkloadConfigurationDslBuilderRef = aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration
