/*
 * Models the reply to UpdateComponent, which carries no fields; instances come only from a
 * Builder, via its build.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateComponentResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UpdateComponentResponse = UpdateComponentResponse(this)

        /**
         * Has nothing to correct, but lets callers run correctErrors before build, as the
         * deserializers do.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
