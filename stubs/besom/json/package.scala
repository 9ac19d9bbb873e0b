// Stand-in for the runtime library's JSON package: it hands on to spray-json.
package besom.json

export spray.json.JsonFormat
