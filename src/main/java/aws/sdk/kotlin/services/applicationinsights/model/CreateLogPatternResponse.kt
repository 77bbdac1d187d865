/*
 * Result of creating a log pattern, pairing the LogPattern with its resource group name; the
 * Builder constructor is internal, so only this module can build it.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateLogPatternResponse private constructor(builder: Builder) {
    /**
     * A null logPattern means the builder never received one.
     */
    public val logPattern: aws.sdk.kotlin.services.applicationinsights.model.LogPattern? = builder.logPattern
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName

    @SdkDsl
    public class Builder {
        public var logPattern: aws.sdk.kotlin.services.applicationinsights.model.LogPattern? = null
        public var resourceGroupName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateLogPatternResponse = CreateLogPatternResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
