package app.util.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

// Primitive classes are mapped to their boxed counterparts; all others are returned unchanged.
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toBoxedClass(): Class<T> {
    // Assumes the receiver is a ClassBasedDeclarationContainer; any other KClass throws ClassCastException.
    val cls = (this as ClassBasedDeclarationContainer).jClass
    return if (cls.isPrimitive) {
        // Maps by primitive name, for example int to java.lang.Integer; void maps to
        // java.lang.Void.
        when (cls.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> cls
        } as Class<T>
    } else {
        cls as Class<T>
    }
}
