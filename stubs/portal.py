#!/usr/bin/env python3
"""Stand-in for the school's web service (portal.example, school-portal.example), which can't be had here.

Listens on 127.0.0.1 port 80, and port 443 over TLS for school-portal.example (stubs/hosts points the
portal's host names there), and answers each web method that the app calls with the JSON object it
parses, built from the tables in the JSON file named on the command line and from the request (GET query
or POST form). Any other path is a file under this folder (the images), or 404. The TLS certificate is
made with openssl at each start, and its path printed for a client to trust.
    python3 stubs/portal.py stubs/demo.json
"""
import json
import mimetypes
import os
import ssl
import subprocess
import sys
import tempfile
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
# Web methods that answer a whole table, under the table's own name.
TABLES = {
    "GetCo_ActivityImage": "Activity_Image", "GetDay_ActivityImage": "Day_Image",
    "Getmonth_ActivityImage": "Month_Image", "GetFestival_ActivityImage": "Festival_Image",
    "GetNew_Activity": "New_Activity", "GetNew_Day": "New_Day",
    "GetNew_Month": "New_Month", "GetNew_Festival": "New_Festival",
    "GetLeave_Result": "Leave_Result",
}


class Portal(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        self.answer(url.path, {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        self.answer(urlsplit(self.path).path, {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})

    def answer(self, path, args):
        method = path.rsplit("/", 1)[-1]
        tables = self.server.tables
        if "/WebServiceAndroid.asmx/" not in path:
            return self.send_file(unquote(path))
        if method in TABLES:
            reply = {TABLES[method]: tables.get(TABLES[method], [])}
        elif method == "GetFinalimage":
            reply = {"FinalImage": [row for row in tables["FinalImage"]
                                    if row["Celebration"] == args.get("Celebration")
                                    and row["Id"] == args.get("Id")]}
        elif method == "UserDisplay_Gallery_detail":
            reply = {"DisplayList": [row for row in tables["DisplayList"]
                                     if all(row[key] == args.get(key) for key in ("Type", "CID", "SectionId"))]}
        elif method == "ImageDownloadPermission":
            reply = {"AllowDownload": tables["AllowDownload"]}
        elif method == "LeaveRequest_Form":
            reply = {key: args.get(key, "") for key in ("FromDate", "ToDate", "Reason")}
            reply["Status"] = "Pending"
            tables.setdefault("Leave_Result", []).append(reply)
            self.server.save()
        else:
            return self.send_error(404)
        self.send(200, "application/json", json.dumps(reply).encode("utf-8"))

    def send_file(self, path):
        file = os.path.normpath(os.path.join(HERE, path.lstrip("/")))
        if not file.startswith(HERE + os.sep) or not os.path.isfile(file):
            return self.send_error(404)
        with open(file, "rb") as f:
            self.send(200, mimetypes.guess_type(file)[0] or "application/octet-stream", f.read())

    def send(self, status, content_type, data):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


class PortalServer(ThreadingHTTPServer):
    def __init__(self, tables_file, tables, port):
        super().__init__(("127.0.0.1", port), Portal)
        self.tables_file = tables_file
        self.tables = tables

    def save(self):
        with open(self.tables_file, "w", encoding="utf-8") as f:
            json.dump(self.tables, f, indent=2)


if __name__ == "__main__":
    with open(sys.argv[1], encoding="utf-8") as f:
        tables = json.load(f)
    folder = tempfile.mkdtemp()
    cert, key = os.path.join(folder, "portal.pem"), os.path.join(folder, "portal.key")
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30",
                    "-subj", "/CN=school-portal.example", "-addext", "subjectAltName=DNS:school-portal.example",
                    "-keyout", key, "-out", cert], check=True, capture_output=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    secure = PortalServer(sys.argv[1], tables, 443)
    secure.socket = context.wrap_socket(secure.socket, server_side=True)
    print("certificate for school-portal.example:", cert, flush=True)
    threading.Thread(target=secure.serve_forever, daemon=True).start()
    PortalServer(sys.argv[1], tables, 80).serve_forever()
