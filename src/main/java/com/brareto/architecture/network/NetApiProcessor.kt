/*
 * This annotation processor handles each interface marked with NetApi. For every non-private
 * method in it, the processor writes one Kotlin file with an extension function on
 * ApiClientFactory, named after the method with By appended. The generated function returns the
 * Job from requestNetApi and forwards host, showToast, onError and onFinally to it. Its doLeakCall
 * comes from doLeakRequest typed by the interface, and the caller's laucher receives a request
 * that calls the method on getServer(). The lazily built names and parameter specs are shared by
 * every generated function.
 */
package com.brareto.architecture.network

import com.squareup.kotlinpoet.ClassName
import com.squareup.kotlinpoet.FileSpec
import com.squareup.kotlinpoet.FunSpec
import com.squareup.kotlinpoet.LambdaTypeName
import com.squareup.kotlinpoet.ParameterSpec
import com.squareup.kotlinpoet.asTypeName
import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.RoundEnvironment
import javax.annotation.processing.SupportedAnnotationTypes
import javax.annotation.processing.SupportedOptions
import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion
import javax.lang.model.element.ElementKind
import javax.lang.model.element.ExecutableElement
import javax.lang.model.element.Modifier
import javax.lang.model.element.TypeElement

/**
 * @describe
 *   用于
 *   1、协程网络请求方法的生成
 */
@SupportedAnnotationTypes("com.brareto.architecture.network.NetApi")
@SupportedOptions("ModuleName")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
class NetApiProcessor : AbstractProcessor() {
    /**
     * Types are named by ClassName rather than class literals, so the processor needs none of them
     * on its own classpath; %T prints each name and adds its import.
     */
    private val jobClassName: ClassName by lazy { ClassName("kotlinx.coroutines", "Job") }
    private val netManagerClassName: ClassName by lazy { ClassName("com.brareto.architecture.network", "ApiClientFactory") }
    /**
     * Top-level functions are held as ClassName too, so that %T in the template prints them and
     * imports them.
     */
    private val requestNetApiFunName: ClassName by lazy { ClassName("com.brareto.architecture.network", "requestNetApi") }
    private val doLeakRequestFunName: ClassName by lazy { ClassName("com.brareto.architecture.network", "doLeakRequest") }
    private val throwableClassName: ClassName by lazy { ClassName("kotlin", "Throwable") }
    /**
     * Defaults to true, so generated calls show a toast unless the caller passes false.
     */
    private val showToastParams: ParameterSpec by lazy {
        ParameterSpec
            .builder("showToast", Boolean::class)
            .defaultValue("true")
            .build()
    }
    /**
     * onError takes Throwable as receiver, so inside the handler the error is this; the default {}
     * ignores it.
     */
    private val errorParams: ParameterSpec by lazy {
        ParameterSpec
            .builder(
                "onError", LambdaTypeName.get(
                    receiver = throwableClassName,
                    returnType = Unit::class.asTypeName()
                )
            )
            .defaultValue("{}")
            .build()
    }
    /**
     * A callback with no arguments, defaulting to an empty lambda.
     */
    private val finallyParams: ParameterSpec by lazy {
        ParameterSpec
            .builder(
                "onFinally",
                LambdaTypeName.get(returnType = Unit::class.asTypeName())
            )
            .defaultValue("{}")
            .build()
    }

    /**
     * 处理一轮注解
     * @param annotations 全局的注解类的集合
     * @param roundEnv 收集全部标注有注解的元素集合
     */
    override fun process(annotations: MutableSet<out TypeElement?>?, roundEnv: RoundEnvironment): Boolean {
        // 用于处理被@NetApi标注的元素
        roundEnv.getElementsAnnotatedWith(NetApi::class.java).forEach { element ->
            // Retrofit makes services of interfaces only
            if (element.kind == ElementKind.INTERFACE) {
                // Each generated file goes into the interface's own package.
                val packageName = processingEnv.elementUtils.getPackageOf(element).toString()
                val typeElement = element as TypeElement
                typeElement.enclosedElements.forEach {
                    // Enclosed elements can also be fields or nested types; only non-private
                    // methods pass, and their parameters are not carried into the generated
                    // function.
                    if (it is ExecutableElement && !it.modifiers.contains(Modifier.PRIVATE)) {
                        // The function and file names come from the method name alone, so they are
                        // unique only per method name within the package.
                        val originFunName = it.simpleName.toString()
                        // For example, a method login becomes an extension
                        // ApiClientFactory.loginBy() that returns a Job.
                        val finFunSpec = FunSpec
                            .builder("${originFunName}By")
                            .apply {
                                // The %T placeholders are filled in order: requestNetApi,
                                // doLeakRequest and the service. The call reuses only the method
                                // name and passes no arguments.
                                addCode(
                                    """
                                    return %T(
                                        host = hostName,
                                        showToast = showToast,
                                        doLeakCall = %T<%T> {
                                           laucher {
                                               return@laucher getServer().$originFunName()
                                           }
                                        },
                                        onError = onError,
                                        onFinally = onFinally
                                    )
                                """.trimIndent(),
                                    requestNetApiFunName,
                                    doLeakRequestFunName,
                                    element.asType().asTypeName()
                                )
                                // Declares Job as the return type, matching what the template
                                // returns from requestNetApi.
                                returns(jobClassName)
                                // The receiver makes the result callable as factory.loginBy(...),
                                // for a method named login.
                                receiver(netManagerClassName)
                                // hostName is a nullable String with no default, while the other
                                // three have defaults, so a call needs only hostName and laucher.
                                addParameters(
                                    listOf(
                                        ParameterSpec("hostName", String::class.asTypeName().copy(true)),
                                        showToastParams,
                                        errorParams,
                                        finallyParams,
                                    )
                                )
                                // laucher has no default, so callers must supply it. Being last,
                                // it can be passed as a trailing lambda. It is handed the request
                                // (the method's call on the service) and runs it.
                                addParameter(
                                    "laucher", LambdaTypeName.get(
                                        parameters = arrayOf(LambdaTypeName.get(returnType = it.returnType.asTypeName())),
                                        returnType = Unit::class.asTypeName()
                                    ).copy(suspending = true)
                                )
                            }
                            .build()
                        // Writing through the Filer hands the file to this build as generated
                        // source; the function is the file's only member.
                        FileSpec
                            .builder(packageName, "${originFunName}By")
                            .apply {
                                addFunction(finFunSpec)
                            }
                            .build()
                            .writeTo(processingEnv.filer)
                    }
                }
            }
        }
        // Returning true claims NetApi, so later processors are not asked to handle it.
        return true
    }
}
