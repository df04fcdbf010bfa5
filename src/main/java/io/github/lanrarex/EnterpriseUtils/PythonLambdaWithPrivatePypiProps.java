/*
 * Defines the settings struct: three required strings and an optional handler. Builder stores
 * values without checks, and build() hands the builder to Jsii$Proxy, whose constructor enforces
 * the required values. The proxy is an immutable value object. It also has a second constructor
 * that copies all four properties from an existing runtime object. It serializes itself to JSON
 * wrapped under "$jsii.struct" together with its fqn, and defines equals and hashCode over all
 * four fields.
 */
package io.github.lanrarex.EnterpriseUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.JsiiSerializable;

@Jsii(module = $Module.class, fqn = "@lanrarex/enterprise-utils.PythonLambdaWithPrivatePypiProps")
@Jsii.Proxy(PythonLambdaWithPrivatePypiProps.Jsii$Proxy.class)
public interface PythonLambdaWithPrivatePypiProps extends JsiiSerializable {

    @NotNull
    java.lang.String getCodePath();

    @NotNull
    java.lang.String getIndexUrl();

    @NotNull
    java.lang.String getTrustedHost();

    @Nullable
    default java.lang.String getHandler() {
        // Implementations that do not override this treat handler as unset.
        return null;
    }

    static Builder builder() {
        return new Builder();
    }

    /**
    * A builder for {@link PythonLambdaWithPrivatePypiProps}
    */
    public static final class Builder implements software.amazon.jsii.Builder<PythonLambdaWithPrivatePypiProps> {
        /**
         * Package-private so the Jsii$Proxy constructor can read them directly; calling a setter
         * twice keeps the last value.
         */
        java.lang.String codePath;
        java.lang.String indexUrl;
        java.lang.String trustedHost;
        java.lang.String handler;

        public Builder codePath(java.lang.String codePath) {
            this.codePath = codePath;
            return this;
        }

        public Builder indexUrl(java.lang.String indexUrl) {
            this.indexUrl = indexUrl;
            return this;
        }

        public Builder trustedHost(java.lang.String trustedHost) {
            this.trustedHost = trustedHost;
            return this;
        }

        public Builder handler(java.lang.String handler) {
            this.handler = handler;
            return this;
        }

        /**
        * @return a newly built instance of {@link PythonLambdaWithPrivatePypiProps}
        */
        @Override
        public PythonLambdaWithPrivatePypiProps build() {
            // Each call makes a new proxy holding the current values, so later builder changes do
            // not affect proxies already built.
            return new Jsii$Proxy(this);
        }
    }

    /**
    * An implementation for {@link PythonLambdaWithPrivatePypiProps}
    */
    final class Jsii$Proxy extends JsiiObject implements PythonLambdaWithPrivatePypiProps {
        private final java.lang.String codePath;
        private final java.lang.String indexUrl;
        private final java.lang.String trustedHost;
        private final java.lang.String handler;

        protected Jsii$Proxy(final JsiiObjectRef objRef) {
            super(objRef);
            // Each property is read once when the reference is wrapped and cached in a final
            // field, so the getters below do not go back to the kernel.
            this.codePath = software.amazon.jsii.Kernel.get(this, "codePath", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.indexUrl = software.amazon.jsii.Kernel.get(this, "indexUrl", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.trustedHost = software.amazon.jsii.Kernel.get(this, "trustedHost", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.handler = software.amazon.jsii.Kernel.get(this, "handler", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
        }

        protected Jsii$Proxy(final PythonLambdaWithPrivatePypiProps.Builder builder) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // Checked in field order, so when several are missing the exception names codePath
            // first.
            this.codePath = java.util.Objects.requireNonNull(builder.codePath, "codePath is required");
            this.indexUrl = java.util.Objects.requireNonNull(builder.indexUrl, "indexUrl is required");
            this.trustedHost = java.util.Objects.requireNonNull(builder.trustedHost, "trustedHost is required");
            // Optional, so it is copied as is and may stay null.
            this.handler = builder.handler;
        }

        @Override
        public final java.lang.String getCodePath() {
            return this.codePath;
        }

        @Override
        public final java.lang.String getIndexUrl() {
            return this.indexUrl;
        }

        @Override
        public final java.lang.String getTrustedHost() {
            return this.trustedHost;
        }

        @Override
        public final java.lang.String getHandler() {
            return this.handler;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            data.set("codePath", om.valueToTree(this.getCodePath()));
            data.set("indexUrl", om.valueToTree(this.getIndexUrl()));
            data.set("trustedHost", om.valueToTree(this.getTrustedHost()));
            // A null handler is left out rather than written as null, so data holds three or four
            // keys.
            if (this.getHandler() != null) {
                data.set("handler", om.valueToTree(this.getHandler()));
            }

            // Resulting shape: {"$jsii.struct": {"fqn":
            // "@lanrarex/enterprise-utils.PythonLambdaWithPrivatePypiProps", "data": {"codePath":
            // ..., ...}}}.
            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("@lanrarex/enterprise-utils.PythonLambdaWithPrivatePypiProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // The exact-class check means another implementation of the interface with the same
            // values is never equal to this proxy.
            if (o == null || getClass() != o.getClass()) return false;

            final PythonLambdaWithPrivatePypiProps.Jsii$Proxy that = (PythonLambdaWithPrivatePypiProps.Jsii$Proxy) o;

            // The required fields are compared with equals and no null check.
            if (!codePath.equals(that.codePath)) return false;
            if (!indexUrl.equals(that.indexUrl)) return false;
            if (!trustedHost.equals(that.trustedHost)) return false;
            // Two null handlers count as equal, and a null handler never equals a set one.
            return this.handler != null ? this.handler.equals(that.handler) : that.handler == null;
        }

        @Override
        public final int hashCode() {
            // Combines the fields with multiplier 31. With field hashes a, b, c and a null
            // handler, the result is ((a*31+b)*31+c)*31+0. A null handler contributes 0, which
            // keeps this consistent with equals.
            int result = this.codePath.hashCode();
            result = 31 * result + (this.indexUrl.hashCode());
            result = 31 * result + (this.trustedHost.hashCode());
            result = 31 * result + (this.handler != null ? this.handler.hashCode() : 0);
            return result;
        }
    }
}
