// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

public enum class SerialKind { String, Integer, Long, Double, Boolean, Enum, Timestamp, Struct, List }

/** A trait that names a field on the wire. */
public interface SerialNameTrait {
    public val name: String
}

public class SdkFieldDescriptor(public val kind: SerialKind, trait: SerialNameTrait) {
    /** The key this field is written and read under. */
    public val serialName: String = trait.name

    /** The field's place in the object descriptor that registered it; -1 until then. */
    public var index: Int = -1
        internal set
}

public class SdkObjectDescriptor private constructor(internal val fields: List<SdkFieldDescriptor>) {
    public class Builder internal constructor() {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        /** The struct's own name; rpcv2Cbor does not write it, so it is not kept. */
        public fun trait(trait: SerialNameTrait) {}

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }
    }

    internal fun fieldIndex(serialName: String): Int = fields.firstOrNull { it.serialName == serialName }?.index ?: fields.size

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

public class DeserializationException(message: String?) : RuntimeException(message)

public interface Serializer {
    /** Opens a struct; its fields follow, then [StructSerializer.endStruct]. */
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer

    public fun toByteArray(): ByteArray
}

public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)

    /** Writes the key of [descriptor] and gives the serializer that writes its value next. */
    public fun nestedField(descriptor: SdkFieldDescriptor): Serializer

    public fun endStruct()
}

public interface ListSerializer {
    public fun serializeString(value: String)
}

public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/** Writes a nested value under [descriptor] with the function that writes values of its type. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    serializeFn(nestedField(descriptor), value)
}

public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeLong(): Long
    public fun deserializeDouble(): Double
    public fun deserializeBoolean(): Boolean
    public fun deserializeInstant(format: TimestampFormat): Instant
}

public interface Deserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    public interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next field's descriptor, another number for an unknown key, null after the last field. */
        public fun findNextFieldIndex(): Int?

        /** Passes over the value of the current field, however deep it is. */
        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean

        /** False, and the null is passed over, when the next element is null. */
        public fun nextHasValue(): Boolean
    }
}

public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()
