import greeter


def handler(event, context):
    return {"message": greeter.greet(event.get("name", "world"))}
