/*
 * Input for creating a component, built through the companion invoke block and frozen at
 * construction.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateComponentRequest private constructor(builder: Builder) {
    public val componentName: kotlin.String? = builder.componentName
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName
    /**
     * The builder's list reference is stored as given; if a caller passed a mutable list and
     * changes it later, the change shows through this field.
     */
    public val resourceList: List<kotlin.String>? = builder.resourceList

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateComponentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var componentName: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null
        public var resourceList: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateComponentRequest = CreateComponentRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
