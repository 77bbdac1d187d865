/*
 * Holds the inputs for adding a workload. Callers fill a Builder inside the companion's invoke
 * block, and the private constructor reads each builder property once into a read-only field.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddWorkloadRequest private constructor(builder: Builder) {
    public val componentName: kotlin.String? = builder.componentName
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName
    public val workloadConfiguration: aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration? = builder.workloadConfiguration

    public companion object {
        /**
         * Lets callers write AddWorkloadRequest { componentName = "x" }; each call makes a fresh
         * Builder, so no state carries over from one request to the next.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddWorkloadRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var componentName: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null
        public var workloadConfiguration: aws.sdk.kotlin.services.applicationinsights.model.WorkloadConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AddWorkloadRequest = AddWorkloadRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
