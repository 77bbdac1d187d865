/*
 * Carries the settings for creating an application. Callers set nullable properties on a Builder
 * inside the companion invoke block; build then passes the builder to the private constructor,
 * which reads each property once.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateApplicationRequest private constructor(builder: Builder) {
    /**
     * All four flags are Boolean?, so leaving one unset keeps null rather than false.
     */
    public val attachMissingPermission: kotlin.Boolean? = builder.attachMissingPermission
    public val autoConfigEnabled: kotlin.Boolean? = builder.autoConfigEnabled
    public val cweMonitorEnabled: kotlin.Boolean? = builder.cweMonitorEnabled
    public val opsCenterEnabled: kotlin.Boolean? = builder.opsCenterEnabled
    public val opsItemSnsTopicArn: kotlin.String? = builder.opsItemSnsTopicArn
    public val resourceGroupName: kotlin.String? = builder.resourceGroupName
    public val snsNotificationArn: kotlin.String? = builder.snsNotificationArn

    public companion object {
        /**
         * Example: CreateApplicationRequest { resourceGroupName = "rg"; opsCenterEnabled = true }
         * yields a request whose other five properties are null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateApplicationRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var attachMissingPermission: kotlin.Boolean? = null
        public var autoConfigEnabled: kotlin.Boolean? = null
        public var cweMonitorEnabled: kotlin.Boolean? = null
        public var opsCenterEnabled: kotlin.Boolean? = null
        public var opsItemSnsTopicArn: kotlin.String? = null
        public var resourceGroupName: kotlin.String? = null
        public var snsNotificationArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApplicationRequest = CreateApplicationRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
