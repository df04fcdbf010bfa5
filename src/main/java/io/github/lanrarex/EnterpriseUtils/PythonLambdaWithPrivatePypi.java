/*
 * A Java construct whose state lives in the jsii runtime. The public constructor checks scope, id
 * and props for null, then asks the jsii engine to create the backing object. Each getter reads a
 * named property back through the jsii kernel on every call. The nested Builder gathers the four
 * settings into a props builder, and build() passes the finished props to that constructor, so
 * missing required settings fail before the construct is created.
 */
package io.github.lanrarex.EnterpriseUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObjectRef;

@Jsii(module = $Module.class, fqn = "@lanrarex/enterprise-utils.PythonLambdaWithPrivatePypi")
public class PythonLambdaWithPrivatePypi extends software.constructs.Construct {

    /**
     * Wraps an existing runtime object reference and creates no new backing object.
     */
    protected PythonLambdaWithPrivatePypi(final JsiiObjectRef objRef) {
        super(objRef);
    }

    protected PythonLambdaWithPrivatePypi(final InitializationMode initializationMode) {
        super(initializationMode);
    }

    public PythonLambdaWithPrivatePypi(@NotNull final software.constructs.Construct scope, @NotNull final java.lang.String id, @NotNull final io.github.lanrarex.EnterpriseUtils.PythonLambdaWithPrivatePypiProps props) {
        // Starts in JSII mode with no backing object yet. The next line has the engine create it
        // from scope, id and props in that order, and requireNonNull throws NullPointerException
        // with the given message if any of them is null.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    @NotNull
    public String getCodePath() {
        return software.amazon.jsii.Kernel.get(this, "codePath", software.amazon.jsii.NativeType.forClass(String.class));
    }

    @NotNull
    public String getIndexUrl() {
        return software.amazon.jsii.Kernel.get(this, "indexUrl", software.amazon.jsii.NativeType.forClass(String.class));
    }

    @NotNull
    public String getTrustedHost() {
        return software.amazon.jsii.Kernel.get(this, "trustedHost", software.amazon.jsii.NativeType.forClass(String.class));
    }

    @Nullable
    public String getHandler() {
        // Can return null, because the props let handler stay unset.
        return software.amazon.jsii.Kernel.get(this, "handler", software.amazon.jsii.NativeType.forClass(String.class));
    }

    public static final class Builder implements software.amazon.jsii.Builder<PythonLambdaWithPrivatePypi> {
        public static Builder create(software.constructs.Construct scope, java.lang.String id) {
            return new Builder(scope, id);
        }

        private final software.constructs.Construct scope;
        private final java.lang.String id;
        /**
         * Setters only store values here; required fields are checked when build() calls
         * props.build().
         */
        private final PythonLambdaWithPrivatePypiProps.Builder props;

        private Builder(final software.constructs.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new PythonLambdaWithPrivatePypiProps.Builder();
        }

        public Builder codePath(java.lang.String codePath) {
            this.props.codePath(codePath);
            return this;
        }

        public Builder indexUrl(java.lang.String indexUrl) {
            this.props.indexUrl(indexUrl);
            return this;
        }

        public Builder trustedHost(java.lang.String trustedHost) {
            this.props.trustedHost(trustedHost);
            return this;
        }

        public Builder handler(java.lang.String handler) {
            this.props.handler(handler);
            return this;
        }

        /**
        * @return a newly built instance of {@link PythonLambdaWithPrivatePypi}
        */
        @Override
        public PythonLambdaWithPrivatePypi build() {
            // props.build() throws NullPointerException if codePath, indexUrl or trustedHost was
            // never set, so the construct constructor is not reached.
            return new PythonLambdaWithPrivatePypi(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
