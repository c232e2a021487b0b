/*
 * Declares two shared top-level values, which Java sees as static fields of NavArgsMethods: a
 * parameter-type array holding only Bundle, and a map from NavArgs classes to Methods that starts
 * empty.
 */
@file:JvmName("NavArgsMethods")

package androidx.navigation

import android.os.Bundle

import androidx.collection.ArrayMap
import kotlin.reflect.KClass

import java.lang.reflect.Method

/**
 * One-element array whose only entry is the Bundle class.
 */
@JvmField
val methodSignature = arrayOf(Bundle::class.java)

@JvmField
val methodMap = ArrayMap<KClass<out NavArgs>, Method>()
