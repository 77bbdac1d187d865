/*
 * Names the component whose configuration is wanted, by component name, resource group name and
 * account id, all held as nullable strings read from the Builder.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeComponentConfigurationRequest private constructor(builder: Builder) {
    public val accountId: kotlin.String? = builder.accountId
    public val componentName: kotlin.String? = builder.componentName
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName

    public companion object {
        /**
         * No field is checked here, so a request with every field null still builds and build
         * never fails on missing names.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeComponentConfigurationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var accountId: kotlin.String? = null
        public var componentName: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeComponentConfigurationRequest = DescribeComponentConfigurationRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
