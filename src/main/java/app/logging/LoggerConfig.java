/*
 * Carries one set of ApiClient settings: a name, an OkHttpClient, an interceptor list and a
 * Resolver. Builder gathers the values, and build passes the builder itself to the LoggerConfig
 * constructor, which reads each value through the builder's getters. Every Builder field is
 * static, so all Builder instances, including defaults, share one set of values, and withName on
 * any of them changes what the next build sees.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.autostart.StringHelper;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

/**
 * Runtime configuration for ApiClient.
 * 
 * Created through the nested [Builder] to get a [LoggerConfig] object.
 */
public final class LoggerConfig {

    public final String name;
    public final OkHttpClient client;
    /**
     * Holds the same list object as Builder.interceptors, so interceptors added to the builder's
     * list after build also appear here.
     */
    public final List<Interceptor> interceptors;
    public final Resolver reporter;

    /**
     * Build a new config instance.
     *
     * @param builder configuration parameters
     */
    public LoggerConfig(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringHelper.decodeString(""));
        // getName throws if no name has been set on any builder, so withName or setName must run
        // before build.
        this.name = builder.getName();
        this.client = builder.getClient();
        this.interceptors = builder.getInterceptors();
        this.reporter = builder.getReporter();
    }

    public final OkHttpClient getClient() {
        return client;
    }

    public final String getName() {
        return name;
    }

    public final List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public final Resolver getReporter() {
        return reporter;
    }

    public static final class Builder {
        /**
         * Sees the same static values as any other instance; it gives callers a ready instance to
         * chain calls on.
         */
        public static final Builder defaults = new Builder();
        public static OkHttpClient client;
        public static String name;
        /**
         * Starts as an empty mutable list that is shared by every builder and by every
         * LoggerConfig built from them.
         */
        public static List<Interceptor> interceptors = new ArrayList<>();

        public static Resolver reporter;

        public final OkHttpClient getClient() {
            return client;
        }


        public final Resolver getReporter() {
            return reporter;
        }

        public final Builder withName(String name) {
            Intrinsics.checkNotNullParameter(name, StringHelper.decodeString(""));
            setName(name);
            return this;
        }

        /**
         * Construct a configuration with the current builder values.
         *
         * @return configuration object
         */
        public final LoggerConfig build() {
            return new LoggerConfig(this);
        }

        public final String getName() {
            String name = Builder.name;
            if (name == null) {
                // Throws UninitializedPropertyAccessException when no name was ever set, so the
                // following throw null is not reached.
                Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
                throw null;
            }
            return name;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, StringHelper.decodeString(""));
            Builder.name = name;
        }

        public final List<Interceptor> getInterceptors() {
            return interceptors;
        }

       
    }
}
