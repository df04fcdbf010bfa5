"""Package served by the private PyPI stand-in (serve.py beside this file); the example Lambda uses it."""


def greet(name):
    return f"Hello, {name}!"
