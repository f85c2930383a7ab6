/*
 * micromax.c - a stand-in for the native "micromax" JNI library
 * (libmicromax.so) loaded by com.rensalix.chess.ai.micromax.MicromaxChessEngine.
 *
 * The original native engine cannot be had, so this library hands the work on
 * to Debian's fairymax engine (/usr/games/fairymax, package "fairymax") over
 * the xboard protocol:
 *   - init() and newGame() clear a move list kept per thread (the Java caller
 *     makes a new engine object for every search and drives it from one
 *     thread: init, newGame, makeMove..., getComputerMove);
 *   - makeMove("e2e4") checks the form of the move and records it;
 *   - getComputerMove(depth, seconds) starts fairymax, replays the recorded
 *     moves, lets it search and returns {fromCol, fromRow, toCol, toRow},
 *     0-based with a1 = (0, 0).  The process never outlives the call.
 * Failures are thrown as java.lang.IllegalStateException.
 *
 * Build: gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" \
 *            -o libmicromax.so micromax.c
 */
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <poll.h>
#include <pthread.h>
#include <signal.h>
#include <spawn.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/wait.h>
#include <time.h>
#include <unistd.h>

#define FAIRYMAX_PATH "/usr/games/fairymax"

extern char **environ;

/* ---- per-thread move list ---------------------------------------------- */

typedef struct {
    size_t n, cap;
    char (*mv)[5];              /* "e2e4" plus NUL */
} MoveList;

static pthread_key_t list_key;
static pthread_once_t list_once = PTHREAD_ONCE_INIT;

static void free_list(void *p)
{
    MoveList *l = p;
    if (l) {
        free(l->mv);
        free(l);
    }
}

static void make_key(void) { pthread_key_create(&list_key, free_list); }

static MoveList *move_list(void)
{
    pthread_once(&list_once, make_key);
    MoveList *l = pthread_getspecific(list_key);
    if (!l && (l = calloc(1, sizeof *l)) != NULL)
        pthread_setspecific(list_key, l);
    return l;
}

static void throw_ise(JNIEnv *env, const char *msg)
{
    jclass c = (*env)->FindClass(env, "java/lang/IllegalStateException");
    if (c)
        (*env)->ThrowNew(env, c, msg);
}

static int is_move(const char *s)
{
    return strlen(s) >= 4 && s[0] >= 'a' && s[0] <= 'h' && s[1] >= '1' && s[1] <= '8'
        && s[2] >= 'a' && s[2] <= 'h' && s[3] >= '1' && s[3] <= '8';
}

/* ---- talking to fairymax ------------------------------------------------ */

typedef struct {
    pid_t pid;
    int fd;                     /* our end of a socket pair: the engine's stdin and stdout */
    size_t len;
    char buf[8192];
    long long deadline;         /* CLOCK_MONOTONIC, ms */
    char err[256];
} Engine;

static long long now_ms(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000LL + ts.tv_nsec / 1000000;
}

static int fail(Engine *e, const char *fmt, ...)
{
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(e->err, sizeof e->err, fmt, ap);
    va_end(ap);
    return 0;
}

static int eng_start(Engine *e)
{
    const char *path = FAIRYMAX_PATH;
    int sv[2], rc;
    posix_spawn_file_actions_t fa;
    posix_spawnattr_t at;
    char *argv[] = { "fairymax", NULL };

    /* CLOEXEC so that processes spawned meanwhile by other threads do not inherit our end. */
    if (socketpair(AF_UNIX, SOCK_STREAM | SOCK_CLOEXEC, 0, sv) < 0)
        return fail(e, "socketpair: %s", strerror(errno));
    posix_spawn_file_actions_init(&fa);
    posix_spawn_file_actions_adddup2(&fa, sv[1], 0);
    posix_spawn_file_actions_adddup2(&fa, sv[1], 1);
    posix_spawn_file_actions_addopen(&fa, 2, "/dev/null", O_WRONLY, 0);
    /* Its own process group, so that a kill also reaches anything a wrapper script started. */
    posix_spawnattr_init(&at);
    posix_spawnattr_setflags(&at, POSIX_SPAWN_SETPGROUP);
    posix_spawnattr_setpgroup(&at, 0);
    rc = posix_spawn(&e->pid, path, &fa, &at, argv, environ);
    posix_spawnattr_destroy(&at);
    posix_spawn_file_actions_destroy(&fa);
    close(sv[1]);
    if (rc != 0) {
        close(sv[0]);
        return fail(e, "cannot start %s: %s", path, strerror(rc));
    }
    e->fd = sv[0];
    return 1;
}

/* Asks the engine to quit (or kills it) and reaps it. */
static void eng_stop(Engine *e, int gracefully)
{
    int status;
    if (gracefully)
        send(e->fd, "quit\n", 5, MSG_NOSIGNAL);
    close(e->fd);
    for (int i = 0; gracefully && i < 100; i++) {
        pid_t r = waitpid(e->pid, &status, WNOHANG);
        if (r == e->pid || (r < 0 && errno != EINTR))
            return;
        usleep(10000);
    }
    kill(-e->pid, SIGKILL);
    while (waitpid(e->pid, &status, 0) < 0 && errno == EINTR)
        ;
}

static int eng_send(Engine *e, const char *fmt, ...)
{
    char out[256];
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(out, sizeof out, fmt, ap);
    va_end(ap);
    for (int off = 0; off < n;) {
        ssize_t w = send(e->fd, out + off, n - off, MSG_NOSIGNAL);
        if (w < 0 && errno == EINTR)
            continue;
        if (w <= 0)
            return fail(e, "writing to fairymax: %s", strerror(errno));
        off += w;
    }
    return 1;
}

/* Reads one line (without its end) into line; returns 1, or 0 on EOF, timeout or error. */
static int eng_line(Engine *e, char *line, size_t size)
{
    for (;;) {
        char *nl = memchr(e->buf, '\n', e->len);
        if (nl || e->len == sizeof e->buf) {
            size_t n = nl ? (size_t)(nl - e->buf) : e->len;
            size_t keep = n < size ? n : size - 1;
            memcpy(line, e->buf, keep);
            line[keep] = '\0';
            if (keep && line[keep - 1] == '\r')
                line[keep - 1] = '\0';
            if (nl)
                n++;
            memmove(e->buf, e->buf + n, e->len - n);
            e->len -= n;
            return 1;
        }
        long long left = e->deadline - now_ms();
        if (left <= 0)
            return fail(e, "fairymax did not answer in time");
        struct pollfd p = { .fd = e->fd, .events = POLLIN };
        int r = poll(&p, 1, (int)left);
        if (r < 0 && errno != EINTR)
            return fail(e, "poll: %s", strerror(errno));
        if (r <= 0)
            continue;
        ssize_t got = read(e->fd, e->buf + e->len, sizeof e->buf - e->len);
        if (got < 0 && errno == EINTR)
            continue;
        if (got <= 0)
            return fail(e, "fairymax closed its output");
        e->len += got;
    }
}

/* Sends a move and a ping; returns 1 if accepted, -1 if refused as illegal, 0 on failure. */
static int eng_move(Engine *e, const char *prefix, const char *mv, int *ping)
{
    char line[512];
    int illegal = 0, id = ++*ping;
    char pong[32];

    if (!eng_send(e, "%s%s\nping %d\n", prefix, mv, id))
        return 0;
    snprintf(pong, sizeof pong, "pong %d", id);
    while (eng_line(e, line, sizeof line)) {
        if (strncmp(line, "Illegal move", 12) == 0)
            illegal = 1;
        else if (strcmp(line, pong) == 0)
            return illegal ? -1 : 1;
        /* anything else (result lines, comments) does not matter here */
    }
    return 0;
}

static int is_result(const char *line)
{
    return strncmp(line, "1-0", 3) == 0 || strncmp(line, "0-1", 3) == 0
        || strncmp(line, "1/2-1/2", 7) == 0 || strncmp(line, "resign", 6) == 0;
}

/* The whole conversation; fills move[4] and returns 1, or 0 with e->err set. */
static int eng_play(Engine *e, const MoveList *l, int depth, int seconds, jint move[4])
{
    char line[512];
    const char *prefix = "";
    int ping = 0, over_ping = 0;

    /* Handshake: wait for "feature ... done=1" (fairymax first sends done=0). */
    if (!eng_send(e, "xboard\nprotover 2\n"))
        return 0;
    for (;;) {
        if (!eng_line(e, line, sizeof line))
            return 0;
        if (strncmp(line, "feature ", 8) != 0)
            continue;
        if (strstr(line, " usermove=1")) {
            prefix = "usermove ";
            if (!eng_send(e, "accepted usermove\n"))
                return 0;
        }
        if (strstr(line, " done=1"))
            break;
    }
    if (!eng_send(e, "new\nforce\neasy\n"))
        return 0;

    /* Replay, one ping per move to learn whether the engine took it. */
    for (size_t i = 0; i < l->n; i++) {
        const char *mv = l->mv[i];
        int r = eng_move(e, prefix, mv, &ping);
        if (r < 0 && ((mv[1] == '7' && mv[3] == '8') || (mv[1] == '2' && mv[3] == '1'))) {
            /* Perhaps a pawn promotion that wants a piece letter: the Java side makes queens. */
            char q[6];
            snprintf(q, sizeof q, "%sq", mv);
            r = eng_move(e, prefix, q, &ping);
        }
        if (r == 0)
            return 0;
        if (r < 0)
            return fail(e, "fairymax refused move %zu (%s) of the game", i + 1, mv);
    }

    if (depth > 0 && !eng_send(e, "sd %d\n", depth))
        return 0;
    if (!eng_send(e, "st %d\ngo\n", seconds))
        return 0;

    /* Wait for "move e7e5" (a promotion letter may follow; it is ignored). */
    while (eng_line(e, line, sizeof line)) {
        if (strncmp(line, "move ", 5) == 0) {
            const char *m = line + 5;
            if (!is_move(m))
                return fail(e, "fairymax sent a move not understood: %.200s", line);
            move[0] = m[0] - 'a';
            move[1] = m[1] - '1';
            move[2] = m[2] - 'a';
            move[3] = m[3] - '1';
            return 1;
        }
        if (is_result(line) && !over_ping) {
            /* The game may be over: a pong before any move means no move is coming. */
            over_ping = ++ping;
            snprintf(e->err, sizeof e->err, "fairymax gave no move: %.200s", line);
            if (!eng_send(e, "ping %d\n", over_ping))
                return 0;
        } else if (over_ping && strncmp(line, "pong ", 5) == 0 && atoi(line + 5) == over_ping) {
            return 0;
        }
    }
    return 0;
}

/* ---- JNI entry points --------------------------------------------------- */

JNIEXPORT void JNICALL
Java_com_rensalix_chess_ai_micromax_MicromaxChessEngine_init(JNIEnv *env, jobject self)
{
    MoveList *l = move_list();
    (void)self;
    if (!l)
        throw_ise(env, "micromax: out of memory");
    else
        l->n = 0;
}

JNIEXPORT void JNICALL
Java_com_rensalix_chess_ai_micromax_MicromaxChessEngine_newGame(JNIEnv *env, jobject self)
{
    Java_com_rensalix_chess_ai_micromax_MicromaxChessEngine_init(env, self);
}

JNIEXPORT jboolean JNICALL
Java_com_rensalix_chess_ai_micromax_MicromaxChessEngine_makeMove(JNIEnv *env, jobject self,
                                                                 jstring moveString)
{
    MoveList *l = move_list();
    const char *s;
    jboolean ok = JNI_FALSE;
    (void)self;

    if (!l || !moveString || !(s = (*env)->GetStringUTFChars(env, moveString, NULL)))
        return JNI_FALSE;
    if (strlen(s) == 4 && is_move(s)) {
        if (l->n == l->cap) {
            size_t cap = l->cap ? 2 * l->cap : 128;
            void *mv = realloc(l->mv, cap * sizeof *l->mv);
            if (mv) {
                l->mv = mv;
                l->cap = cap;
            }
        }
        if (l->n < l->cap) {
            memcpy(l->mv[l->n++], s, 5);
            ok = JNI_TRUE;
        }
    }
    (*env)->ReleaseStringUTFChars(env, moveString, s);
    return ok;
}

JNIEXPORT jintArray JNICALL
Java_com_rensalix_chess_ai_micromax_MicromaxChessEngine_getComputerMove(JNIEnv *env, jobject self,
                                                                        jint depth,
                                                                        jint timelimitSec)
{
    MoveList *l = move_list();
    Engine e = { .len = 0 };
    jint move[4] = { 0 };
    int ok;
    char msg[300];
    (void)self;

    if (!l) {
        throw_ise(env, "micromax: out of memory");
        return NULL;
    }
    if (timelimitSec < 1)
        timelimitSec = 1;
    if (!eng_start(&e)) {
        snprintf(msg, sizeof msg, "micromax: %s", e.err);
        throw_ise(env, msg);
        return NULL;
    }
    e.deadline = now_ms() + (timelimitSec + 10) * 1000LL;
    ok = eng_play(&e, l, depth, timelimitSec, move);
    eng_stop(&e, ok);
    if (!ok) {
        snprintf(msg, sizeof msg, "micromax: %s", e.err);
        throw_ise(env, msg);
        return NULL;
    }

    jintArray result = (*env)->NewIntArray(env, 4);
    if (result)
        (*env)->SetIntArrayRegion(env, result, 0, 4, move);
    return result;
}
