/*
 * Wraps a single Observation, which is null when unset; the Builder constructor is internal, so
 * only this module builds it.
 */
package aws.sdk.kotlin.services.applicationinsights.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeObservationResponse private constructor(builder: Builder) {
    /**
     * The Observation is stored by reference, not rebuilt.
     */
    public val observation: aws.sdk.kotlin.services.applicationinsights.model.Observation? = builder.observation

    @SdkDsl
    public class Builder {
        public var observation: aws.sdk.kotlin.services.applicationinsights.model.Observation? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeObservationResponse = DescribeObservationResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
