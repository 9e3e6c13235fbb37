"""Stand-in for the log server: saves the files of a multipart POST to /api/v1/upload on port 8080
into a folder (argument, default uploads/); answers with their names and sizes."""
import json
import os
import sys
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, HTTPServer

folder = sys.argv[1] if len(sys.argv) > 1 else "uploads"


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/api/v1/upload":
            self.send_error(404)
            return
        head = "Content-Type: %s\r\n\r\n" % self.headers["Content-Type"]
        body = head.encode() + self.rfile.read(int(self.headers["Content-Length"]))
        os.makedirs(folder, exist_ok=True)
        saved = []
        for part in BytesParser(policy=HTTP).parsebytes(body).iter_parts():
            name = os.path.basename(part.get_filename())
            data = part.get_payload(decode=True)
            with open(os.path.join(folder, name), "wb") as out:
                out.write(data)
            saved.append({"name": name, "size": len(data)})
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(saved).encode())


HTTPServer(("", 8080), Handler).serve_forever()
