"""Stand-in for a private PyPI server, for the tests and the README's example.

Builds a wheel of the small package greeter.py beside this file and serves a PEP 503 "simple"
index of it (simple/greeter/<wheel>) on 127.0.0.1 through Python's own http.server, whose folder
listings are the index pages. Usage: python3 serve.py PORT; it serves until stopped.
"""
import base64, functools, hashlib, http.server, pathlib, sys, tempfile, zipfile

NAME, VERSION = "greeter", "1.0.0"


def build_wheel(folder):
    dist = f"{NAME}-{VERSION}.dist-info"
    files = {
        f"{NAME}.py": (pathlib.Path(__file__).parent / f"{NAME}.py").read_bytes(),
        f"{dist}/METADATA": f"Metadata-Version: 2.1\nName: {NAME}\nVersion: {VERSION}\n".encode(),
        f"{dist}/WHEEL": b"Wheel-Version: 1.0\nGenerator: serve.py\nRoot-Is-Purelib: true\nTag: py3-none-any\n",
    }
    record = [f"{name},sha256={base64.urlsafe_b64encode(hashlib.sha256(data).digest()).rstrip(b'=').decode()},{len(data)}"
              for name, data in files.items()]
    files[f"{dist}/RECORD"] = "\n".join(record + [f"{dist}/RECORD,,"]).encode() + b"\n"
    with zipfile.ZipFile(folder / f"{NAME}-{VERSION}-py3-none-any.whl", "w") as wheel:
        for name, data in files.items():
            wheel.writestr(name, data)


if __name__ == "__main__":
    with tempfile.TemporaryDirectory() as root:
        project = pathlib.Path(root, "simple", NAME)
        project.mkdir(parents=True)
        build_wheel(project)
        handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=root)
        http.server.ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), handler).serve_forever()
