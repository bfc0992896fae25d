// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp

import app.download.LocalFileConverter
import app.parser.ApiBaseBeanParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser
import java.io.IOException

/** A response whose status is not 2xx. */
class HttpStatusCodeException(val response: Response) : IOException("HTTP ${response.code} ${response.request.url}")

private suspend fun <T> RxHttp<*>.execute(
    wrapBody: (RequestBody) -> RequestBody = { it },
    block: (Response) -> T
): T = withContext(Dispatchers.IO) {
    val call = newCall(wrapBody)
    coroutineContext[Job]?.invokeOnCompletion { call.cancel() }
    call.execute().use(block)
}

/** The request, sent anew on each await and parsed by [parser]. */
fun <T> RxHttp<*>.toAwait(parser: Parser<T>): Await<T> = Await { execute { parser.onParse(it) } }

/** The request parsed as the server's envelope around a [T]. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp<*>.toAwaitResponse(): Await<T> =
    toAwait(ApiBaseBeanParser<T>(typeOf<T>().javaType))

private sealed class Step<out T> {
    class Moved(val progress: Progress) : Step<Nothing>()
    class Done<T>(val value: T) : Step<T>()
}

/** Runs [work] on the IO threads; its progress reaches [progress] in the collector's context. */
private fun <T> progressFlow(
    progress: suspend (Progress) -> Unit,
    work: suspend ProducerScope<Step<T>>.() -> Unit
): Flow<T> = channelFlow(work).flowOn(Dispatchers.IO).transform { step ->
    when (step) {
        is Step.Moved -> progress(step.progress)
        is Step.Done -> emit(step.value)
    }
}

private fun percent(done: Long, total: Long) = if (total > 0) (done * 100 / total).toInt() else 0

/** Downloads to [destPath] through LocalFileConverter, reporting progress; gives the saved path. */
fun RxHttp<*>.toFlow(destPath: String, progress: suspend (Progress) -> Unit = {}): Flow<String> =
    progressFlow(progress) {
        val call = newCall()
        val response = call.execute()
        response.use {
            if (!it.isSuccessful) throw HttpStatusCodeException(it)
            val body = it.body ?: throw IOException("empty body")
            val target = LocalFileConverter(destPath).convert(it)
            val total = body.contentLength()
            var done = 0L
            target.os.use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        done += read
                        send(Step.Moved(Progress(percent(done, total), done, total)))
                    }
                }
            }
            send(Step.Done(target.result))
        }
    }

/** A request body that reports how much of it has been written. */
private class ProgressBody(
    private val delegate: RequestBody,
    private val onProgress: (Long, Long) -> Unit
) : RequestBody() {
    override fun contentType(): MediaType? = delegate.contentType()
    override fun contentLength(): Long = delegate.contentLength()
    override fun writeTo(sink: BufferedSink) {
        if (sink is Buffer) {
            delegate.writeTo(sink)
            return
        }
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                onProgress(written, total)
            }
        }.buffer()
        delegate.writeTo(counting)
        counting.flush()
    }
}

/** Uploads with progress, then parses the response with [parser]. */
fun <T> RxHttpFormParam.toFlowParsed(parser: Parser<T>, progress: suspend (Progress) -> Unit): Flow<T> =
    progressFlow(progress) {
        val call = newCall { body ->
            ProgressBody(body) { done, total -> trySend(Step.Moved(Progress(percent(done, total), done, total))) }
        }
        send(Step.Done(call.execute().use { parser.onParse(it) }))
    }

/** Uploads the form with progress and parses the server's envelope around a [T]. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttpFormParam.toFlowEncryptResponse(noinline progress: suspend (Progress) -> Unit): Flow<T> =
    toFlowParsed(ApiBaseBeanParser<T>(typeOf<T>().javaType), progress)

/** On failure, tries again up to [times] more times, [period] ms apart. */
fun <T> Await<T>.retry(times: Long, period: Long): Await<T> = Await {
    var left = times
    while (true) {
        try {
            return@Await await()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException || left-- <= 0) throw e
            delay(period)
        }
    }
    @Suppress("UNREACHABLE_CODE")
    throw IllegalStateException()
}

/** Asks up to [times] times, [period] ms apart, until [stop] accepts an answer; gives the last one. */
fun <T> Await<T>.repeat(times: Long, period: Long, stop: suspend (T) -> Boolean): Await<T> = Await {
    var count = 0L
    while (true) {
        val value = await()
        if (stop(value) || ++count >= times) return@Await value
        delay(period)
    }
    @Suppress("UNREACHABLE_CODE")
    throw IllegalStateException()
}

/** Fails when no answer comes within [millis] ms. */
fun <T> Await<T>.timeout(millis: Long): Await<T> = Await { withTimeout(millis) { await() } }

/** Starts the request now in [scope]; awaiting gives its answer. */
fun <T> Await<T>.async(scope: CoroutineScope): Await<T> {
    val deferred = scope.async { await() }
    return Await { deferred.await() }
}
