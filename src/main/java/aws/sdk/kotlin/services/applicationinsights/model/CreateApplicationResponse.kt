/*
 * Wraps the ApplicationInfo produced on creation; it has no public factory and its Builder
 * constructor is internal, so it is built from within this module.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateApplicationResponse private constructor(builder: Builder) {
    /**
     * applicationInfo is null whenever the builder never set it.
     */
    public val applicationInfo: aws.sdk.kotlin.services.applicationinsights.model.ApplicationInfo? = builder.applicationInfo

    @SdkDsl
    public class Builder {
        public var applicationInfo: aws.sdk.kotlin.services.applicationinsights.model.ApplicationInfo? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateApplicationResponse = CreateApplicationResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
