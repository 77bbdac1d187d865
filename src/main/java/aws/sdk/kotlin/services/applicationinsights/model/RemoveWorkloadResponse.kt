/*
 * Declares the empty UpdateApplication-style result for RemoveWorkload: the class has no
 * properties, and its builder holds nothing to fill before build.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RemoveWorkloadResponse private constructor(builder: Builder) {
    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RemoveWorkloadResponse = RemoveWorkloadResponse(this)

        /**
         * With no fields, this returns the builder unchanged.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
