/*
 * Reads a RelatedObservations structure from CBOR, whose only known field is ObservationList. Each
 * list element is handed to deserializeObservationDocument on the same deserializer. The elements
 * are therefore consumed in order from one shared stream position. Other keys are skipped, and the
 * builder is finished once the struct ends.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.Observation
import aws.sdk.kotlin.services.applicationinsights.model.RelatedObservations
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun deserializeRelatedObservationsDocument(deserializer: CborDeserializer): RelatedObservations {
    val builder = RelatedObservations.Builder()
    val OBSERVATIONLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("ObservationList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("RelatedObservations"))
        field(OBSERVATIONLIST_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // An encoded empty list yields an empty list rather than leaving observationList
                // unset. If the field is absent, the builder's default stays.
                OBSERVATIONLIST_DESCRIPTOR.index -> builder.observationList = deserializer.deserializeList(OBSERVATIONLIST_DESCRIPTOR) {
                    val observations = mutableListOf<Observation>()
                    while (hasNextElement()) {
                        // A null element fails the whole response instead of being dropped, so a
                        // successful result holds exactly one Observation per encoded element.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'ObservationList'.")
                        observations.add(deserializeObservationDocument(deserializer))
                    }
                    observations
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
