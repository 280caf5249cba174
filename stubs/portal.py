#!/usr/bin/env python3
"""Stand-in for the school's web service (portal.example, school-portal.example), which can't be had here.

Listens on 127.0.0.1 port 80 (stubs/hosts points the portal's host names there) and answers each web
method that the app calls with the JSON object it parses, built from the tables in the JSON file named
on the command line and from the request (GET query or POST form). Any other path is a file under this
folder (the images), or 404.
    python3 stubs/portal.py stubs/demo.json
"""
import json
import mimetypes
import os
import sys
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


def no_spaces(value):
    return value.replace(" ", "")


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
                                    if no_spaces(row["Celebration"]) == no_spaces(args.get("Celebration", ""))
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
    def __init__(self, tables_file):
        super().__init__(("127.0.0.1", 80), Portal)
        self.tables_file = tables_file
        with open(tables_file, encoding="utf-8") as f:
            self.tables = json.load(f)

    def save(self):
        with open(self.tables_file, "w", encoding="utf-8") as f:
            json.dump(self.tables, f, indent=2)


if __name__ == "__main__":
    PortalServer(sys.argv[1]).serve_forever()
