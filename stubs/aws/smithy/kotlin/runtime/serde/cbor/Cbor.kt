// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
// The CBOR encoding itself is jackson-dataformat-cbor's.
package aws.smithy.kotlin.runtime.serde.cbor

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialNameTrait
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import java.io.ByteArrayOutputStream

public data class CborSerialName(override val name: String) : SerialNameTrait

/** CBOR tag of a date-time given as seconds since the epoch. */
private const val EPOCH_SECONDS_TAG = 1

private val factory = CBORFactory()

/** Writes structs as CBOR maps keyed by each field's serial name. */
public class CborSerializer : Serializer, StructSerializer, ListSerializer {
    private val out = ByteArrayOutputStream()
    private val generator = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeString(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeNumber(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeBoolean(value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeTag(EPOCH_SECONDS_TAG)
        // Instant is java.time.Instant through this stub's typealias, so epochSecond and nano are
        // java.time fields, unlike smithy-kotlin, whose own Instant class names them epochSeconds
        // and nanosecondsOfSecond. Whole seconds are written as an integer and any others as a
        // double, so 10 s plus 500000000 ns is written as 10.5.
        if (value.nano == 0) generator.writeNumber(value.epochSecond) else generator.writeNumber(value.epochSecond + value.nano / 1e9)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeStartArray()
        block()
        generator.writeEndArray()
    }

    override fun nestedField(descriptor: SdkFieldDescriptor): Serializer = apply { generator.writeFieldName(descriptor.serialName) }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }

    public fun toHttpBody(): HttpBody = HttpBody.fromBytes(toByteArray())
}

/**
 * Reads CBOR from [payload]. Nested readers share this one position in the input, so a struct
 * reader can hand the deserializer to the reader of a nested struct and go on after it.
 */
public class CborDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private val parser = factory.createParser(payload)

    /** True while the parser's current token has been looked at but not yet taken. */
    private var peeked = false

    private fun next(): JsonToken? = if (peeked) parser.currentToken().also { peeked = false } else parser.nextToken()

    private fun peek(): JsonToken? {
        if (!peeked) parser.nextToken()
        peeked = true
        return parser.currentToken()
    }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        if (token == null || token !in tokens) throw DeserializationException("Expected ${tokens.joinToString(" or ")} but found $token")
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return object : Deserializer.FieldIterator, PrimitiveDeserializer by this {
            override fun findNextFieldIndex(): Int? = when (expect(JsonToken.FIELD_NAME, JsonToken.END_OBJECT)) {
                JsonToken.END_OBJECT -> null
                else -> descriptor.fieldIndex(parser.currentName())
            }

            override fun skipValue() {
                next()
                parser.skipChildren()
            }
        }
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return object : Deserializer.ElementIterator, PrimitiveDeserializer by this {
            override fun hasNextElement(): Boolean = consumeIf(JsonToken.END_ARRAY).not()

            override fun nextHasValue(): Boolean = consumeIf(JsonToken.VALUE_NULL).not()
        }
    }

    /** Takes the next token if it is [token]. */
    private fun consumeIf(token: JsonToken): Boolean = (peek() == token).also { if (it) next() }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeDouble(): Double {
        expect(JsonToken.VALUE_NUMBER_FLOAT, JsonToken.VALUE_NUMBER_INT)
        return parser.doubleValue
    }

    override fun deserializeBoolean(): Boolean = expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    /** Reads seconds since the epoch, tagged as such or not, whole or with a fraction. */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        if (expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT) == JsonToken.VALUE_NUMBER_INT) {
            // Instant.ofEpochSecond is java.time's factory in this stub, unlike smithy-kotlin,
            // whose Instant is built with fromEpochSeconds.
            return Instant.ofEpochSecond(parser.longValue)
        }
        val seconds = parser.decimalValue
        return Instant.ofEpochSecond(seconds.toLong(), seconds.remainder(java.math.BigDecimal.ONE).movePointRight(9).toLong())
    }
}
