/*
 * Declares an UpdateComponentConfiguration result with no properties. Its builder, reachable only
 * in the module or from published inline code, simply builds it.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateComponentConfigurationResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateComponentConfigurationResponse = UpdateComponentConfigurationResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
