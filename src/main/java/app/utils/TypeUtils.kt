package app.utils

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

/**
 * 取泛型参数的原始类型：类本身、参数化类型的原始类、类型变量或通配符第 index 个上界的原始类。
 */
fun Type.getRawClass(index: Int): Class<*>? = when (this) {
    is Class<*> -> this
    is ParameterizedType -> rawType as? Class<*>
    is GenericArrayType -> genericComponentType.getRawClass(index)?.let { java.lang.reflect.Array.newInstance(it, 0).javaClass }
    is TypeVariable<*> -> bounds.getOrNull(index)?.getRawClass(0)
    is WildcardType -> upperBounds.getOrNull(index)?.getRawClass(0)
    else -> null
}
