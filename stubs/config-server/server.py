#!/usr/bin/env python3
"""Stand-in for the maker's remote config server and name-check server, which can't be had here.

It serves on this machine only (127.0.0.1):
  GET  /<anything>  answers config.json (beside this file): the app's remote config.
  POST /check       reads the JSON body {"msg", "pkg", "msg_type"} that CheckText posts and answers
                    {"result": "pass"}, or {"result": "refuse", "word": w} when msg holds a word of words.txt.
Usage: python3 stubs/config-server/server.py [port]   (default 8765; config.json names /check on that port)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


def read(name):
    with open(os.path.join(HERE, name), encoding="utf-8") as f:
        return f.read()


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        data = body.encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.answer(read("config.json"))

    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        try:
            msg = json.loads(self.rfile.read(length).decode("utf-8")).get("msg", "")
        except ValueError:
            self.send_error(400)
            return
        words = [w.strip() for w in read("words.txt").splitlines() if w.strip()]
        hit = next((w for w in words if w in msg), None)
        self.answer(json.dumps({"result": "pass"} if hit is None else {"result": "refuse", "word": hit}, ensure_ascii=False))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print("config and name-check stand-in on http://127.0.0.1:%d/" % port, flush=True)
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
